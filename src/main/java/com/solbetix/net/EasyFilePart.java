/*
 * Plain data holder for one file: name, content type, charset and the File.
 */
package com.solbetix.net;

import java.io.File;

public class EasyFilePart {
    public String name;
    public String contentType;
    public String charset;
    public File file;
    public EasyFilePart(){}
}
