package com.talrodor.anquantaida.server;

/**
 * Stand-in for the app's backend (test code): one area of the backend's endpoints. Each area class
 * registers its routes in {@link #register(Routes)}, by ApiService's relative paths:
 * <pre>
 *   r.on("tj/listNotices.do", (rq, db) -&gt; {
 *       List&lt;Map&lt;String, Object&gt;&gt; rows = db.where("notices", "classId", rq.param("classId"));
 *       return Store.page(rows, rq.intParam("pageNum", 1), rq.intParam("pageSize", 10));  // = Reply.ok(...)
 *   });
 * </pre>
 * Its data are its own top-level keys (tables) in stubs/server/seed.json. BackendServer knows the
 * areas by a fixed list.
 */
public interface Area {
    void register(Routes r);
}
