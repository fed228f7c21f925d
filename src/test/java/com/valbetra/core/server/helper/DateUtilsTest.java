/*
 * Exercises several helpers: date arithmetic and formatting in DateUtils, the Language-to-Locale
 * mapping, reading serialized bytes back with BytesUtil, eviction in Cache, and null-aware sorting
 * of GenericDataItem lists by ComparatorUtils. The sorting data comes from Joda-Time dates and
 * Money amounts. The bytes come from standard Java object serialization.
 */
package com.valbetra.core.server.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valbetra.core.server.data.GenericDataItem;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.model.Language;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.data.TrancheDataField;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void datesFormatsLocalesAndStoredBytesConvert() throws Exception {
        Date start = PerThreadDateFormat.getDateFormatter().parse("2024-02-27");
        // 2024 is a leap year, so 27 February plus 3 days is 1 March, as the next line checks.
        Date end = DateUtils.addDays(start, 3);

        assertEquals("2024-03-01", DateUtils.formatDate(end, DateUtils.ISO_8601_FORMAT_DATE));
        // The span starts 20 hours into 27 February and ends on 1 March, yet it is still 3 days.
        assertEquals(Integer.valueOf(3), DateUtils.getDaysBetween(new DateTime(start).plusHours(20), new DateTime(end)));
        assertEquals(start, DateUtils.getMinDate(end, start));
        assertEquals(Locale.ENGLISH, LocaleUtils.getLocale(Language.ENGLISH));
        assertEquals(end, BytesUtil.getObjectFromByteContent(serialize(end)));
        // Null content yields null rather than an exception.
        assertNull(BytesUtil.getObjectFromByteContent(null));
    }

    @Test
    public void cacheEvictsAllValuesWhenFull() {
        Cache<String> cache = new Cache<String>(60000, 2);
        final List<String> evicted = new ArrayList<String>();
        cache.setValuesEvictedHandler(new Cache.ValuesEvictedHandler<String>() {

            @Override
            public void onValuesEvictedEvent(Map<String, String> valuesEvicted) {
                evicted.addAll(valuesEvicted.values());
            }
        });

        cache.put("a", "1");
        assertEquals("1", cache.get("a"));
        cache.put("b", "2");
        // Stopping the cache hands both values to the handler, in the order they were put, and the
        // cache no longer returns them.
        cache.stop();

        assertEquals(Arrays.asList("1", "2"), evicted);
        assertNull(cache.get("a"));
    }

    @Test
    public void comparatorUtilsSortsNullValuesFirstAscending() {
        Date earlier = new DateTime(2024, 1, 1, 0, 0).toDate();
        Date later = new DateTime(2024, 6, 1, 0, 0).toDate();
        GenericDataItem withLater = item(later, "5");
        GenericDataItem withoutDate = item(null, "7");
        GenericDataItem withEarlier = item(earlier, null);

        List<GenericDataItem> items = new ArrayList<GenericDataItem>(Arrays.asList(withLater, withoutDate, withEarlier));
        // Ascending by date puts the item with no date first, then January before June.
        ComparatorUtils.sort(items, TrancheDataField.EXPECTED_DISRBUSEMENT_DATE, SortingOrder.ASCENDING);
        assertEquals(Arrays.asList(withoutDate, withEarlier, withLater), items);

        // Descending by amount gives 7, then 5, then the null amount last, so nulls lead only in
        // ascending order here.
        ComparatorUtils.sort(items, TrancheDataField.AMOUNT, SortingOrder.DESCENDING);
        assertEquals(Arrays.asList(withoutDate, withLater, withEarlier), items);
    }

    /**
     * A null amount is stored as null instead of being passed to Money.from.
     */
    private static GenericDataItem item(Date date, String amount) {
        GenericDataItem item = new GenericDataItem();
        item.put(TrancheDataField.EXPECTED_DISRBUSEMENT_DATE, date);
        item.put(TrancheDataField.AMOUNT, amount == null ? null : Money.from(amount));
        return item;
    }

    /**
     * Standard Java serialization, giving the byte form that BytesUtil is expected to read back.
     */
    private static byte[] serialize(Object value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(value);
        out.close();
        return bytes.toByteArray();
    }
}
