/*
 * Stores, reads and deletes tenant files in Aliyun OSS, keeping each tenant's files under a key
 * prefix made of the tenant id and a slash. Credentials and bucket names come from JVM system
 * properties on every call, and each operation builds a new OSSClient. Tenant files default to the
 * bucket named by PARAM2, while property files are read without a tenant prefix from the bucket
 * named by PARAM1.
 */
package com.valbetra.core.server.helper;

import com.aliyun.openservices.ClientException;
import com.aliyun.openservices.oss.OSSClient;
import com.aliyun.openservices.oss.OSSException;
import com.aliyun.openservices.oss.model.OSSObject;
import com.aliyun.openservices.oss.model.ObjectMetadata;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AliyunOSSRemoteFileStorage implements RemoteFileStorage {

    @Override
    public void putFile(String tenantId, String fileKey, File theFile) throws IOException {
	OSSClient client = getAliyunClient();

	// The stream is opened before the try block, so if opening fails there is nothing to close.
	InputStream fileInputStream = new FileInputStream(theFile);
	try {
	
	ObjectMetadata objectMetadata = new ObjectMetadata();
	// The content length is taken from the file size on disk.
	objectMetadata.setContentLength(theFile.length());
	
	String bucketName = getDefaultFileStoreBucket();

	// The bucket is created first if it does not exist, so a first upload works on an empty
	// account.
	createBucket(client, bucketName);
	
	client.putObject(bucketName, getMultiTenantFileKey(tenantId, fileKey), fileInputStream, objectMetadata);
	} finally {
	    fileInputStream.close();
	}
    }
    
   
    
    /**
     * For example, tenant "t1" and key "logo.png" give "t1/logo.png".
     */
    private String getMultiTenantFileKey(String tenantId, String fileKey) {
	return tenantId + "/" + fileKey;
    }


    @Override
    public InputStream getFile(String tenantId, String fileKey) {
	return getFile(tenantId, fileKey, getDefaultFileStoreBucket());
    }
    
    @Override
    public InputStream getFile(String tenantId, String fileKey, String bucket) {
	OSSClient client = getAliyunClient();

	OSSObject object = client.getObject(bucket, getMultiTenantFileKey(tenantId, fileKey));

	// The caller receives the open object stream and must close it.
	return object.getObjectContent();
    }

    @Override
    public void deleteFile(String tenantId, String fileKey) {
	OSSClient client = getAliyunClient();
	
	client.deleteObject(getDefaultFileStoreBucket(), getMultiTenantFileKey(tenantId, fileKey));	
    }
    
    private OSSClient getAliyunClient() {
	// Read on every call, so changes to these properties take effect on the next operation.
	String accessKeyId = System.getProperty("ALIYUN_ACCESS_KEY_ID");
	String secretKey = System.getProperty("ALIYUN_SECRET_KEY");

	OSSClient client = new OSSClient(accessKeyId, secretKey);
	return client;
    }

    private String getDefaultFileStoreBucket() {
	return System.getProperty("PARAM2");
    }

    private void createBucket(OSSClient client, String bucketName) throws OSSException, ClientException {
	if (!client.doesBucketExist(bucketName)) {
	    client.createBucket(bucketName);
	}
    }

    @Override
    public InputStream getPropertyFile(String fileName) {
	// The property file name is used as the object key as it stands, with no tenant prefix.
	String bucket = System.getProperty("PARAM1");

	OSSClient client = getAliyunClient();

	OSSObject object = client.getObject(bucket, fileName);

	return object.getObjectContent();
    }

}
