package com.valbetra.core.server.helper;

import com.google.inject.Provider;
import com.google.inject.ProvidedBy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stores the tenants' files outside the application: on the local disk, on Amazon S3 or on Aliyun OSS.<br>
 * Guice provides the implementation that the {@link #FILE_STORAGE_TYPE} system property names (see
 * {@link EnvironmentVendorType}).
 */
@ProvidedBy(RemoteFileStorage.VendorProvider.class)
public interface RemoteFileStorage {

    /**
     * The system property naming the {@link EnvironmentVendorType} of the file storage (LOCAL when not set).
     */
    String FILE_STORAGE_TYPE = "FILE_STORAGE_TYPE";

    /**
     * Stores the given file under the tenant's file key.
     */
    void putFile(String tenantId, String fileKey, File theFile) throws IOException;

    /**
     * Streams the file stored under the tenant's file key.
     */
    InputStream getFile(String tenantId, String fileKey) throws IOException;

    /**
     * Streams the file stored under the tenant's file key in the given folder (bucket).
     */
    InputStream getFile(String tenantId, String fileKey, String folder) throws IOException;

    /**
     * Deletes the file stored under the tenant's file key.
     */
    void deleteFile(String tenantId, String fileKey) throws IOException;

    /**
     * Streams the named property file.
     */
    InputStream getPropertyFile(String fileName) throws IOException;

    /**
     * Chooses the implementation from {@link EnvironmentVendorType#getFileStorageType(String)}.
     */
    class VendorProvider implements Provider<RemoteFileStorage> {

        @Override
        public RemoteFileStorage get() {
            switch (EnvironmentVendorType.getFileStorageType(System.getProperty(FILE_STORAGE_TYPE))) {
            case AWS:
                return new AmazonS3RemoteFileStorage();
            case ALIYUN:
                return new AliyunOSSRemoteFileStorage();
            default:
                return new LocalDiskRemoteFileStorage();
            }
        }
    }
}
