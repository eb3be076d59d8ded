/*
 * Empty serializable base that lets bean subclasses be passed as Serializable.
 */
package com.obridor.baselib.bean;

import java.io.Serializable;

public class BaseModel implements Serializable {

}
