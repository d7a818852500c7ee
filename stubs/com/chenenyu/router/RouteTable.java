// Stand-in for the Router library (com.chenenyu.router, not served): a table of route name -> screen.
package com.chenenyu.router;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> routeTable);
}
