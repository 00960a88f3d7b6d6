/*
 * Subclass it with a concrete type argument, usually anonymously, so EasyRequest can read that
 * argument from the class at run time.
 */
package com.solbetix.net;

/**
 * Receives the answer of an EasyRequest on the main thread, parsed with Gson into the type argument
 * T that the listener's class gives (a String listener gets the text as it came); result is null
 * when the request or the parsing failed.
 */
public abstract class EasyRequestListener<T> {

    public abstract void onComplete(String httpUrl, T result);
}
