/*
 * Protocol buffer enum that maps the five wire numbers 0 to 4 to constants, plus UNRECOGNIZED for
 * numbers outside them. forNumber and the value map turn numbers into constants, and getNumber
 * turns them back. The descriptor methods tie the constants to the enum type declared in
 * PromotionCouponComm.
 */
package com.tencent.bellenor.yz.promotion.promotion_coupon.comm;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * Protobuf enum {@code AppName}
 */
public enum AppName
    implements ProtocolMessageEnum {
  /**
   * <code>Undefined = 0;</code>
   */
  Undefined(0),
  /**
   * <code>YZ = 1;</code>
   */
  YZ(1),
  /**
   * <code>KAYZ = 2;</code>
   */
  KAYZ(2),
  /**
   * <code>QQYZ = 3;</code>
   */
  QQYZ(3),
  /**
   * <code>EXP = 4;</code>
   */
  EXP(4),
  /**
   * Ordinal 5 with number -1; getNumber throws for it rather than returning -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>Undefined = 0;</code>
   */
  public static final int Undefined_VALUE = 0;
  /**
   * <code>YZ = 1;</code>
   */
  public static final int YZ_VALUE = 1;
  /**
   * <code>KAYZ = 2;</code>
   */
  public static final int KAYZ_VALUE = 2;
  /**
   * <code>QQYZ = 3;</code>
   */
  public static final int QQYZ_VALUE = 3;
  /**
   * <code>EXP = 4;</code>
   */
  public static final int EXP_VALUE = 4;


  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static AppName valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Unknown numbers give null here, not UNRECOGNIZED; for example, forNumber(7) returns null.
   */
  public static AppName forNumber(int value) {
    switch (value) {
      case 0: return Undefined;
      case 1: return YZ;
      case 2: return KAYZ;
      case 3: return QQYZ;
      case 4: return EXP;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<AppName>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      AppName> internalValueMap =
        new Internal.EnumLiteMap<AppName>() {
          public AppName findValueByNumber(int number) {
            return AppName.forNumber(number);
          }
        };

  public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    return getDescriptor().getValues().get(ordinal());
  }
  public final Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final Descriptors.EnumDescriptor
      getDescriptor() {
    // Picks the enum type at index 19 of the PromotionCouponComm file descriptor.
    return PromotionCouponComm.getDescriptor().getEnumTypes().get(19);
  }

  private static final AppName[] VALUES = values();

  public static AppName valueOf(
      Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // Index -1 marks a value this build does not know. Any other descriptor index is used directly
    // as an index into VALUES, so the order of the constants must match the descriptor's value
    // order.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private AppName(int value) {
    this.value = value;
  }
}
