package com.talrodor.anquantaida.server;

/**
 * Stand-in for the app's backend (test code): the endpoints of J26-J35 and J44, the enterprise-employee jobs.
 * Filled by issue 13.
 */
public class EnterpriseArea implements Area {
    @Override
    public void register(Routes r) {
    }
}
