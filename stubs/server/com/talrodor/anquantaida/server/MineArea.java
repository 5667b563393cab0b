package com.talrodor.anquantaida.server;

/**
 * Stand-in for the app's backend (test code): the endpoints of J36-J43, the mine tab jobs.
 * Filled by issue 14.
 */
public class MineArea implements Area {
    @Override
    public void register(Routes r) {
    }
}
