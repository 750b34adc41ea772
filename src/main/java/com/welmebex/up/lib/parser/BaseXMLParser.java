package com.welmebex.up.lib.parser;

import java.io.InputStream;

/**
 * Reads one gateway XML reply into a T.
 */
public abstract class BaseXMLParser<T> {

    public abstract T parseXML(InputStream inputStream, String encoding) throws Exception;
}
