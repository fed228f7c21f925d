/*
 * Runs one put, read-back and delete cycle for each EnvironmentVendorType value. Each pass picks
 * the storage class through the FILE_STORAGE_TYPE system property and a fresh Guice injector.
 * Class setup starts an ObjectStoreStub, creates the S3 bucket, and sets the trust store and
 * credential properties. Teardown closes the stub, clears the vendor property and removes the
 * local-disk folders. Deletion is checked on the stub's object list for the cloud vendors, and by
 * getFile failing for LOCAL.
 */
package com.valbetra.core.server.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.inject.Guice;
import com.valbetra.stubs.ObjectStoreStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * V6: the storage chosen by EnvironmentVendorType puts, reads back and deletes a file; S3 and OSS go through their
 * client libraries to the object-store stand-in (host names from stubs/hosts, see ObjectStoreStub).
 */
public class RemoteFileStorageTest {

    private static final String TENANT = "valbetratest";
    private static final String KEY = "statement.txt";

    private static ObjectStoreStub stub;

    @BeforeClass
    public static void startObjectStore() throws Exception {
        stub = new ObjectStoreStub();
        stub.createBucket("valbetra-s3-files");
        // These JVM-wide trust store properties are set before any client is built, so TLS
        // connections check certificates against the stub's store. Teardown clears none of these
        // properties.
        System.setProperty("javax.net.ssl.trustStore", stub.getTrustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", stub.getTrustStorePassword());
        System.setProperty("AWS_ACCESS_KEY_ID", "test-key");
        System.setProperty("AWS_SECRET_KEY", "test-secret");
        System.setProperty("ALIYUN_ACCESS_KEY_ID", "test-key");
        System.setProperty("ALIYUN_SECRET_KEY", "test-secret");
    }

    @AfterClass
    public static void stopObjectStore() {
        stub.close();
        System.clearProperty(RemoteFileStorage.FILE_STORAGE_TYPE);
        // The tenant folder goes first because File.delete removes only an empty directory; if a
        // file were left in it, both deletes would fail without an error.
        new File(System.getProperty("user.dir"), LocalDiskRemoteFileStorage.STORAGE_FOLDER + File.separator + TENANT).delete();
        new File(System.getProperty("user.dir"), LocalDiskRemoteFileStorage.STORAGE_FOLDER).delete();
    }

    @Test
    public void putsReadsBackAndDeletesThroughEachVendor() throws Exception {
        byte[] content = "statement of account 2026".getBytes(StandardCharsets.UTF_8);
        File file = File.createTempFile("statement", ".txt");
        Files.write(file.toPath(), content);

        // This array is indexed by the vendor's ordinal, so its order must follow the declaration
        // order of EnvironmentVendorType. A new constant with no entry here ends in
        // ArrayIndexOutOfBoundsException.
        Class<?>[] expected = { AmazonS3RemoteFileStorage.class, AliyunOSSRemoteFileStorage.class,
                LocalDiskRemoteFileStorage.class };
        for (EnvironmentVendorType vendor : EnvironmentVendorType.values()) {
            // S3's bucket is made beforehand; the OSS class creates its own
            String bucket = vendor == EnvironmentVendorType.AWS ? "valbetra-s3-files" : "valbetra-oss-files";
            // PARAM2 is set to this vendor's bucket before the storage is built, and the hasObject
            // check below looks in the same bucket.
            System.setProperty("PARAM2", bucket);
            System.setProperty(RemoteFileStorage.FILE_STORAGE_TYPE, vendor.name());
            // A new injector on each pass, so no instance built for the previous vendor is reused.
            RemoteFileStorage storage = Guice.createInjector().getInstance(RemoteFileStorage.class);
            assertEquals(expected[vendor.ordinal()], storage.getClass());

            storage.putFile(TENANT, KEY, file);
            try (InputStream in = storage.getFile(TENANT, KEY)) {
                assertArrayEquals(vendor.name(), content, in.readAllBytes());
            }
            storage.deleteFile(TENANT, KEY);
            if (vendor == EnvironmentVendorType.LOCAL) {
                assertThrows(IOException.class, () -> storage.getFile(TENANT, KEY));
            } else {
                // Objects are expected under tenant and key joined by a slash, e.g.
                // valbetratest/statement.txt.
                assertFalse(vendor.name(), stub.hasObject(bucket, TENANT + "/" + KEY));
            }
        }
        // This is checked last; if an earlier assertion fails, the temp file stays behind.
        assertTrue(file.delete());
    }
}
