package com.valbetra.core.server.helper;

import com.valbetra.core.server.ValbetraProperties;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LocalDiskRemoteFileStorage implements RemoteFileStorage{

    /**
     * The root directory of the saved file. (with no path separators)
     */
    public static final String STORAGE_FOLDER = "FILE_STORAGE";


    /**
     * This method will copy the local disk file to a storage and be saved with the tenantId and fileKey.
     */
    @Override
    public void putFile(String tenantId, String fileKey, File theFile) throws IOException {
        String directory = getStorageFolder(tenantId);
        File file = new File(directory, fileKey);
        // The file is copied, not moved, so the source stays in place. Commons IO creates any
        // missing tenant folder.
        org.apache.commons.io.FileUtils.copyFile(theFile, file);
    }

    @Override
    public InputStream getFile(String tenantId, String fileKey) throws IOException {
        String directory = getStorageFolder(tenantId);
        File file = new File(directory, fileKey);
        // The caller owns the stream and must close it. A missing file throws
        // FileNotFoundException.
        InputStream is = new BufferedInputStream(new FileInputStream(file));

        return is;
    }

    @Override
    public void deleteFile(String tenantId, String fileKey) {
        String directory = getStorageFolder(tenantId);
        File file = new File(directory, fileKey);
        // The result of delete is ignored, so a missing or undeletable file is silently left.
        file.delete();
    }


    private String getStorageFolder(String tenantId) {
        String workingDir = System.getProperty("user.dir");
        // The folder depends on the JVM working directory. With user.dir "/srv/app" and tenant
        // "t1" it is "/srv/app/FILE_STORAGE/t1".
        workingDir = workingDir + File.separator + String.format(LocalDiskRemoteFileStorage.STORAGE_FOLDER) + File.separator + tenantId;

        return workingDir;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public InputStream getFile(String tenantId, String fileKey, String folder) throws IOException {
        // get the files' storage folder for this tenant
        String directory = getStorageFolder(tenantId) + File.separator + folder;
        // get the file from disk
        File file = new File(directory, fileKey);
        // stream the file content from disk
        InputStream is = new BufferedInputStream(new FileInputStream(file));
        // and return the input stream
        return is;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public InputStream getPropertyFile(String fileName) {
        // The leading slash resolves from the classpath root. A missing resource gives null, not
        // an exception.
        return ValbetraProperties.class.getResourceAsStream("/" + fileName);
    }

}
