/*
 * Marker interface with no methods; it places no requirements on implementers.
 */
package com.evrovan.communal.device;

public interface DataProvider
{
}
