/*
 * Stores, reads and deletes tenant files in Amazon S3 under keys of the form tenant id, slash,
 * file name. Tenant files go to the bucket named by the PARAM2 system property, and property files
 * are read from the PARAM1 bucket with no tenant prefix. A new S3 client with credentials from
 * system properties is built for every operation.
 */
package com.valbetra.core.server.helper;

import com.amazonaws.auth.PropertiesCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.DeleteObjectRequest;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3Object;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AmazonS3RemoteFileStorage implements RemoteFileStorage {

    @Override
    public void putFile(String tenantId, String fileName, File theFile) throws IOException {
	String multiTenantFileKey = getMultiTenantFileKey(tenantId, fileName);
	AmazonS3 s3 = getS3Client();
	// Unlike the OSS version, no bucket is created here, so the PARAM2 bucket must already exist.
	s3.putObject(new PutObjectRequest(System.getProperty("PARAM2"), multiTenantFileKey, theFile));
    }

    @Override
    public InputStream getFile(String tenantId, String fileName) throws IOException {
	String multiTenantFileKey = getMultiTenantFileKey(tenantId, fileName);
	AmazonS3 s3 = getS3Client();
	S3Object object = s3.getObject(new GetObjectRequest(System.getProperty("PARAM2"), multiTenantFileKey));
	// The returned stream stays open over the S3 object; the caller must close it.
	return object.getObjectContent();
    }
    
    @Override
    public InputStream getFile(String tenantId, String fileName, String bucket) throws IOException {
	String multiTenantFileKey = getMultiTenantFileKey(tenantId, fileName);
	AmazonS3 s3 = getS3Client();
	// The given bucket replaces PARAM2, but the tenant prefix is still applied.
	S3Object object = s3.getObject(new GetObjectRequest(bucket, multiTenantFileKey));
	return object.getObjectContent();
    }

    @Override
    public void deleteFile(String tenantId, String fileName) throws IOException {
	String multiTenantFileKey = getMultiTenantFileKey(tenantId, fileName);
	AmazonS3 s3 = getS3Client();
	s3.deleteObject(new DeleteObjectRequest(System.getProperty("PARAM2"), multiTenantFileKey));
    }
    
    private String getMultiTenantFileKey(String tenantID, String fileKey) {
	return tenantID + "/" + fileKey;
    }

    private AmazonS3 getS3Client() throws IOException {
	// The keys are written as "accessKey = ..." and "secretKey = ..." lines so that
	// PropertiesCredentials can parse them as properties text.
	String awsAccessKeyId = "accessKey = " + System.getProperty("AWS_ACCESS_KEY_ID");
	String awsSecretKey = "secretKey = " + System.getProperty("AWS_SECRET_KEY");

	ByteArrayInputStream awsInputStream = new ByteArrayInputStream((awsAccessKeyId + "\n" + awsSecretKey).getBytes());

	// A fresh client is built on each call, so nothing is shared between operations.
	return new AmazonS3Client(new PropertiesCredentials(awsInputStream));
    }

    @Override
    public InputStream getPropertyFile(String fileName) throws IOException {
	AmazonS3 s3Client = getS3Client();
	String bucket = System.getProperty("PARAM1");
	S3Object object = s3Client.getObject(new GetObjectRequest(bucket, fileName));
	return object.getObjectContent();
    }
}
