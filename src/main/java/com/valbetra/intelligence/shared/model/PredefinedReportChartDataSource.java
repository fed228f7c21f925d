package com.valbetra.intelligence.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Chart data source of the predefined reports
 */
public class PredefinedReportChartDataSource implements Serializable {

    /**
     * Changing this id makes previously serialized chart data fail to deserialize.
     */
    private static final long serialVersionUID = 921706878383630747L;

    /**
     * The types of possible summarisation
     */
    public enum DataSummarisationType {
        SUM_ALL_THE_DATA,
        USE_LATEST_DATA,
        NO_SUMMARISATION;

    }

    // List of dates used as the X axis labels and the X axis values for it's
    // corresponding elements in the collection
    private ArrayList<Date> dates;

    //The data collection
    private LinkedHashMap<String, ArrayList<Number>> data;

    //The Summarised data collection
    private LinkedHashMap<String, BigDecimal> summarisedData;

    // the midnight of the current date in the organisation
    private Date currentOrganizationMidnight;

    /**
     * Default constructor
     */
    public PredefinedReportChartDataSource() {
        super();

        // Collections start empty rather than null, so a chart with no data can still be iterated;
        // the organization midnight stays null until set.
        dates = new ArrayList<Date>();
        // LinkedHashMap keeps series in the order they were added. Each series list lines up with
        // dates by index, so element i belongs to dates.get(i) and the list should match the dates
        // list in length.
        data = new LinkedHashMap<String, ArrayList<Number>>();
        summarisedData = new LinkedHashMap<String, BigDecimal>();
    }

    /**
     * @param dates the dates to set
     */
    public void setDates(ArrayList<Date> dates) {
        // Setters keep the caller's collection rather than a copy, so later changes to it show up
        // here.
        this.dates = dates;
    }

    /**
     * @return the dates
     */
    public ArrayList<Date> getDates() {
        return dates;
    }

    /**
     * @param convertedData the data to set
     */
    public void setData(LinkedHashMap<String, ArrayList<Number>> convertedData) {
        this.data = convertedData;
    }

    /**
     * @return the data
     */
    public LinkedHashMap<String, ArrayList<Number>> getData() {
        return data;
    }

    /**
     * @param summarisedData the summarisedData to set
     */
    public void setSummarisedData(LinkedHashMap<String, BigDecimal> summarisedData) {
        this.summarisedData = summarisedData;
    }

    /**
     * @return the summarisedData
     */
    public LinkedHashMap<String, BigDecimal> getSummarisedData() {
        return summarisedData;
    }


    public Date getCurrentOrganizationMidnight() {
        return currentOrganizationMidnight;
    }

    public void setCurrentOrganizationMidnight(Date currentOrganizationMidnight) {
        this.currentOrganizationMidnight = currentOrganizationMidnight;
    }




}
