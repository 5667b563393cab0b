/*
 * Stand-in for the Baidu face SDK (not served by any registry reachable here): only the members this app calls.
 * No camera work and no liveness engine; its licence check always refuses.
 */
package com.baidu.idl.face.platform;

/** Outcome of a liveness capture. */
public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
