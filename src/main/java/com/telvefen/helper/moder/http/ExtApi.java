/*
 * Declares no methods or constants, so implementing it requires nothing.
 */
package com.telvefen.helper.moder.http;

public interface ExtApi {


}
