/*
 * Carries one request, response or push packet across process boundaries as a Parcelable. It holds
 * the command name, the body bytes, a sequence id, the MNS and business result codes with an error
 * message, and seven behaviour flags. Both constructors start from the same defaults. The Parcel
 * constructor then overwrites every field, reading in exactly the order writeToParcel writes.
 */
package com.mi.milink.sdk.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class PacketData implements Parcelable {
  /**
   * Rebuilds each instance through the Parcel constructor, so the read order there must keep
   * matching writeToParcel.
   */
  public static final Creator<PacketData> CREATOR = new Creator<PacketData>() {
    @Override
    public PacketData createFromParcel(Parcel parcel) {
      return new PacketData(parcel);
    }

    @Override
    public PacketData[] newArray(int size) {
      return new PacketData[size];
    }
  };
  /**
   * 客户端信息是否已经打入包内
   */
  private boolean mHasClientInfo;
  private boolean mIsPushPacket;
  /**
   * Defaults to true, while mHasClientInfo defaults to false; the two are set independently.
   */
  private boolean mNeedClientInfo;
  /**
   * 默认为true
   */
  private boolean mNeedResponse;
  private String mCommand;
  private String mMnsErrorMsg;
  private int mBizCode;
  /**
   * 请填入真实业务请求Body
   */
  private byte[] mData;
  /**
   * Set separately from mBizCode; a packet can carry both codes at once.
   */
  private int mMnsCode;
  /**
   * Plain int with no default; it stays 0 until setSeqId is called or a parcel supplies it.
   */
  private int mSeqId;
  private boolean mNeedCache;
  private boolean mNeedRetry;
  private boolean mNeedLogin;

  /**
   * Default flags are response, cache, retry and client info on, with client info not yet present
   * and login not required. The ints stay 0 and the command, data and error message stay null.
   */
  public PacketData() {
    mNeedResponse = true;
    mNeedCache = true;
    mNeedRetry = true;
    mNeedClientInfo = true;
    mHasClientInfo = false;
    mNeedLogin = false;
  }

  /**
   * These defaults are overwritten by the reads below, so they matter only if a read fails part
   * way. Every read must follow writeToParcel's order; moving or adding a field on one side shifts
   * all later values.
   */
  public PacketData(Parcel parcel) {
    mNeedResponse = true;
    mNeedCache = true;
    mNeedRetry = true;
    mNeedClientInfo = true;
    mHasClientInfo = false;
    mNeedLogin = false;
    mSeqId = parcel.readInt();
    // A null array written by writeByteArray comes back as null here, not as an empty array.
    mData = parcel.createByteArray();
    mCommand = parcel.readString();
    mMnsCode = parcel.readInt();
    mBizCode = parcel.readInt();
    mMnsErrorMsg = parcel.readString();
    // Each flag travels as one byte, and any nonzero byte reads back as true.
    mIsPushPacket = parcel.readByte() != 0;
    mNeedResponse = parcel.readByte() != 0;
    mNeedCache = parcel.readByte() != 0;
    mNeedRetry = parcel.readByte() != 0;
    mNeedClientInfo = parcel.readByte() != 0;
    mHasClientInfo = parcel.readByte() != 0;
    mNeedLogin = parcel.readByte() != 0;
  }

  /**
   * 获取业务对应的错误码，
   */
  public int getBizCode() {
    return this.mBizCode;
  }

  /**
   * Reads the same field as getBizCode.
   */
  @Deprecated()
  public int getBusiCode() {
    return this.mBizCode;
  }

  /**
   * 返回命令名
   */
  public String getCommand() {
    return this.mCommand;
  }

  /**
   * 请填入真实业务请求Body
   */
  @Nullable
  public byte[] getData() {
    return this.mData;
  }

  /**
   * 获取Mns错误码
   */
  public int getMnsCode() {
    return this.mMnsCode;
  }

  public String getMnsErrorMsg() {
    return this.mMnsErrorMsg;
  }

  public int getSeqId() {
    return this.mSeqId;
  }

  /**
   * 客户端信息是否已经带上
   */
  public boolean isHasClientInfo() {
    return this.mHasClientInfo;
  }

  /**
   * 处理消息时是否需要缓存
   *
   * @deprecated 废弃
   */
  @Deprecated()
  public boolean isNeedCache() {
    return this.mNeedCache;
  }

  /**
   * 是否需要clientInfo
   */
  public boolean isNeedClientInfo() {
    return this.mNeedClientInfo;
  }

  /**
   * 是否需要登陆后才允许发送
   */
  public boolean isNeedLogin() {
    return this.mNeedLogin;
  }

  /**
   * 是否需要服务器返回内容
   */
  public boolean isNeedResponse() {
    return this.mNeedResponse;
  }

  /**
   * 失败时是否重试，默认为true
   */
  public boolean isNeedRetry() {
    return this.mNeedRetry;
  }

  /**
   * 是否为push包
   */
  public boolean isPushPacket() {
    return this.mIsPushPacket;
  }

  public void setBizCode(int bizCode) {
    this.mBizCode = bizCode;
  }

  /**
   * Writes the same field as setBizCode, so whichever is called last wins.
   */
  @Deprecated()
  public void setBusiCode(int busiCode) {
    this.mBizCode = busiCode;
  }

  public void setCommand(String command) {
    this.mCommand = command;
  }

  /**
   * 请填入真实业务请求Body
   */
  public void setData(byte[] data) {
    this.mData = data;
  }

  public void setHasClientInfo(boolean hasClientInfo) {
    this.mHasClientInfo = hasClientInfo;
  }

  public void setMnsCode(int mnsCode) {
    this.mMnsCode = mnsCode;
  }

  public void setMnsErrorMsg(String errorMsg) {
    this.mMnsErrorMsg = errorMsg;
  }

  /**
   * 处理消息时是否需要缓存
   *
   * @deprecated 废弃
   */
  @Deprecated()
  public void setNeedCache(boolean needCache) {
    this.mNeedCache = needCache;
  }

  public void setNeedClientInfo(boolean needClientInfo) {
    this.mNeedClientInfo = needClientInfo;
  }

  /**
   * 设置此条消息需要在登陆后才允许开始发送
   *
   * @param needLogin true：需要登陆  false:不需要登陆 默认为不需要
   */
  public void setNeedLogin(boolean needLogin) {
    this.mNeedLogin = needLogin;
  }

  /**
   * 设置是否需要服务器返回内容
   *
   * @param mNeedResponse 默认为true
   */
  public void setNeedResponse(boolean mNeedResponse) {
    this.mNeedResponse = mNeedResponse;
  }

  /**
   * 设置失败时是否重试
   *
   * @param needRetry true：开启  false:关闭 默认为开启
   */
  public void setNeedRetry(boolean needRetry) {
    this.mNeedRetry = needRetry;
  }

  /**
   * 设置是否为push包
   */
  public void setPushPacket(boolean pushPacket) {
    this.mIsPushPacket = pushPacket;
  }

  public void setSeqId(int seqId) {
    this.mSeqId = seqId;
  }

  @Override
  public int describeContents() {
    // Returns 0 because the packet holds no file descriptors.
    return 0;
  }

  @Override
  @NonNull
  public String toString() {
    // Prints only the data length, and a null body prints as 0, so null and empty data look the
    // same here.
    return "PacketData{mSeqId=" + this.mSeqId + ", mCommand='" + this.mCommand + '\'' + ", mData size=" + (this.mData
        == null ? 0 : this.mData.length) + ", mMnsCode=" + this.mMnsCode + ", mBizCode=" + this.mBizCode
        + ", mMnsErrorMsg='" + this.mMnsErrorMsg + '\'' + ", mIsPushPacket=" + this.mIsPushPacket + ", mNeedResponse="
        + this.mNeedResponse + ", mNeedCache=" + this.mNeedCache + ", mNeedRetry=" + this.mNeedRetry
        + ", mNeedClientInfo=" + this.mNeedClientInfo + ", mHasClientInfo=" + this.mHasClientInfo + ", mNeedLogin="
        + this.mNeedLogin + '}';
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Write order is the seq id, body, command, MNS code, business code and error message, then
    // the seven flag bytes as 1 or 0. The Parcel constructor depends on this exact sequence.
    parcel.writeInt(this.mSeqId);
    parcel.writeByteArray(this.mData);
    parcel.writeString(this.mCommand);
    parcel.writeInt(this.mMnsCode);
    parcel.writeInt(this.mBizCode);
    parcel.writeString(this.mMnsErrorMsg);
    parcel.writeByte((byte) (this.mIsPushPacket ? 1 : 0));
    parcel.writeByte((byte) (this.mNeedResponse ? 1 : 0));
    parcel.writeByte((byte) (this.mNeedCache ? 1 : 0));
    parcel.writeByte((byte) (this.mNeedRetry ? 1 : 0));
    parcel.writeByte((byte) (this.mNeedClientInfo ? 1 : 0));
    parcel.writeByte((byte) (this.mHasClientInfo ? 1 : 0));
    parcel.writeByte((byte) (this.mNeedLogin ? 1 : 0));
  }
}
