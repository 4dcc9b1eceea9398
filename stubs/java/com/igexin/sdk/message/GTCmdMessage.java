// Stand-in for the GeTui push SDK's com.igexin.sdk.message.GTCmdMessage: the result of a command (no member is read).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
