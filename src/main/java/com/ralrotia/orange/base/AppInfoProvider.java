/*
 * Supplies app and user details to the reporting library through the AppInfo interface. Most
 * values come from the user manager, boot manager, environment and channel helper, and the rest
 * are fixed strings. The IMEI value is a random UUID kept in the default MMKV store, so once
 * written it stays the same across calls.
 */
package com.ralrotia.orange.base;

import android.util.Log;

import com.ralrotia.boot.manager.BootManager;
import com.ralrotia.groupx.user.manager.UserManager;
import com.tencent.mmkv.MMKV;

import common.report.info.AppInfo;

import java.util.UUID;

public class AppInfoProvider implements AppInfo {

  @Override
  public long getUID() {
    // A uid of zero or below is reported as 1.
    return UserManager.getUid() > 0 ? UserManager.getUid() : 1;
  }

  @Override
  public String getSKey() {
    return UserManager.getSKey();
  }

  // Reads the value stored under the key, creating and storing a random UUID on first use
  private String getOrCreateStoredValue(String key) {
    MMKV kv = MMKV.defaultMMKV();
    // Without a default MMKV instance, the method returns an empty string and stores nothing.
    if (kv == null) {
      return "";
    }
    String value;
    if (!kv.contains(key)) {
      value = UUID.randomUUID().toString();
      kv.encode(key, value);
    } else {
      value = kv.decodeString(key);
    }
    Log.i("AppInfo", key + "=" + value);
    return value;
  }

  @Override
  public String getIMEI() {
    return getOrCreateStoredValue("IMEI");
  }

  @Override
  public String getQIMEI() {
    return BootManager.getInstance().getQimei();
  }

  @Override
  public String getReleaseStage() {
    return "GA";
  }

  @Override
  public String getEnvName() {
    return AppEnvironment.instance.getCurrentEnv().getName();
  }

  @Override
  public String getVersion() {
    return "1.1.0.1210";
  }

  @Override
  public String getBuildType() {
    return "CZ";
  }

  @Override
  public String getChannel() {
    String channel = com.ralrotia.boot.channel.ChannelUtils.getChannel();
    // A null channel is reported as "0".
    return channel != null ?
        channel : "0";
  }

  @Override
  public String getAppKey() {
    return "YOUR_APP_KEY";
  }

  @Override
  public String getBranch() {
    return "develop";
  }
}
