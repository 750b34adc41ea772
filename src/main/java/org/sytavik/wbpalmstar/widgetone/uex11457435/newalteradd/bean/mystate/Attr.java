package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.mystate;

import java.io.Serializable;

//我的动态的详细信息部分的附加信息
public class Attr implements Serializable{

}
