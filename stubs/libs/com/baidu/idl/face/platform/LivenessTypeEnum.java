/*
 * Stand-in for the Baidu face SDK (not served by any registry reachable here): only the members this app calls.
 * No camera work and no liveness engine; its licence check always refuses.
 */
package com.baidu.idl.face.platform;

/** Liveness actions the user is asked to make. */
public enum LivenessTypeEnum {
    Eye,
    HeadLeft,
    HeadRight
}
