// Stand-in for the Tencent IM SDK's TIMElemType (com.tencent.imsdk).
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Custom, File, GroupTips, Face, Location, Video
}
