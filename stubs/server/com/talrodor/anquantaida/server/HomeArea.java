package com.talrodor.anquantaida.server;

/**
 * Stand-in for the app's backend (test code): the endpoints of J07-J17, the home tab jobs.
 * Filled by issue 11.
 */
public class HomeArea implements Area {
    @Override
    public void register(Routes r) {
    }
}
