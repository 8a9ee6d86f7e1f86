// Stand-in for the Tencent IM SDK's TIMMessageLocator (com.tencent.imsdk.ext.message): names one message.
package com.tencent.imsdk.ext.message;

public class TIMMessageLocator {
    private final String msgId;

    public TIMMessageLocator(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TIMMessageLocator && ((TIMMessageLocator) o).msgId.equals(msgId);
    }

    @Override
    public int hashCode() {
        return msgId.hashCode();
    }
}
