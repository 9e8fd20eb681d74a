/*
 * A value exposing a short and a full Chinese text that can be written out through Java
 * serialization.
 */
package com.telvefen.helper.cn;

import java.io.Serializable;

public interface CN extends Serializable {
    String chinese();

    String chineseFull();
}
