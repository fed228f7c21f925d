package com.valbetra.organization.server.service;

import com.google.inject.Singleton;

/**
 * The time of the organization, handed to the data items services
 */
@Singleton
public class TimeService {
}
