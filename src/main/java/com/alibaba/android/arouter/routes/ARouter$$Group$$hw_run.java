/*
 * Registers one fragment route in the hw_run group by adding its metadata to the router's
 * path-keyed map when that group loads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zm.sport_zy.fragment.HyydSportFragment;

import java.util.Map;

public class ARouter$$Group$$hw_run implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key matches the path inside RouteMeta, so a lookup by that path finds this entry.
    atlas.put("/hw_run/zy_run_detail", RouteMeta.build(RouteType.FRAGMENT, HyydSportFragment.class, "/hw_run/zy_run_detail", "hw_run", null, -1, Integer.MIN_VALUE));
  }
}
