package com.talrodor.anquantaida.server;

/**
 * Stand-in for the app's backend (test code): the endpoints of J18-J25, the class-student study jobs.
 * Filled by issue 12.
 */
public class StudyArea implements Area {
    @Override
    public void register(Routes r) {
    }
}
