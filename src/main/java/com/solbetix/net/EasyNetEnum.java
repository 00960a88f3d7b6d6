package com.solbetix.net;

/**
 * Network request types
 *
 *
 */
public enum EasyNetEnum {

    /**
     * HTTP verb selector for a request.
     */
    Method_GET,Method_POST,Method_DELETE,Method_PUT

}
