package com.zaltedex.paymax.stat;

/**
 * The API 11 step of the NetworkProfileApi chain: nothing changes from API 5.
 */
public class NetworkProfileApi11 extends NetworkProfileApi5 {

    protected NetworkProfileApi11() {
        super();
    }
}
