// Stand-in for the Tencent IM SDK's TIMMessageStatus (com.tencent.imsdk).
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted, HasRevoked
}
