/*
 * Keeps a de-duplicated, synchronized list of server addresses for one client, and reads and
 * writes per-network address records in the key-value store for options.getId(). buildProfiles
 * fills the list from the options, pairing a host with every default port when it has no usable
 * port; reset clears the list and rebuilds it. addPreferredAndBackup appends shuffled handshake
 * and backup profiles to whatever is already in the list. Store keys are "recent_ip_",
 * "handshake_ip_set_" or "backup_ip_set_" followed by the network name.
 */
package com.mi.milink.sdk.connect;

import android.text.TextUtils;

import com.mi.milink.kv.MiLinkKVStore;
import com.mi.milink.sdk.config.DefaultPorts;
import com.mi.milink.sdk.store.KvStores;
import com.mi.milink.sdk.data.MiLinkOptions;
import com.mi.milink.sdk.data.ServerProfile;
import com.mi.milink.sdk.data.ServerProfileSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ServerProfileSelector {
    public final MiLinkOptions options;
    /**
     * Entries keep the order they were added in. Duplicates are rejected by addProfile using
     * contains, which relies on ServerProfile's equality.
     */
    public final List<ServerProfile> profiles = Collections.synchronizedList(new ArrayList<>());

    public ServerProfileSelector(@NonNull MiLinkOptions options) {
        this.options = options;
    }

    /**
     * 添加服务地址，已存在则忽略
     */
    public final void addProfile(ServerProfile profile) {
        if (profile == null) {
            return;
        }
        if (this.profiles.contains(profile)) {
            return;
        }
        this.profiles.add(profile);
    }

    /**
     * The list is not cleared first, so a repeated call adds nothing that is already present.
     * Example: with a domain set and two default ports, the list gains two entries for that
     * domain, one per port.
     */
    public final void buildProfiles() {
        if (null != options.getIpConfig()) {
            String ips = options.getIpConfig().getDomain();
            //添加基本服务列表
            if (!TextUtils.isEmpty(ips)) {
                for (int port : DefaultPorts.ports) {
                    ServerProfile item = new ServerProfile(ips, port);
                    addProfile(item);
                }
            }
            //添加备份服务列表
            List<ServerProfile> backupIpList = options.getIpConfig().getBackupIpList();
            if (null != backupIpList && backupIpList.size() > 0) {
                for (ServerProfile profile : backupIpList) {
                    // Only backup profiles with protocol value 1 are kept, the same filter
                    // addPreferredAndBackup applies.
                    if (profile.getProtocol() != 1) {
                        continue;
                    }
                    // A port of zero or less is expanded into one entry per default port. Example:
                    // with two default ports, a backup profile with port 0 yields two entries. The
                    // port is set on the result of newProfile, not on the profile taken from the
                    // options.
                    if (profile.getServerPort() <= 0) {
                        for (int port : DefaultPorts.ports) {
                            ServerProfile newProfile = profile.newProfile();
                            newProfile.setServerPort(port);
                            addProfile(newProfile);
                        }
                    } else {
                        addProfile(profile.newProfile());
                    }
                }
            }
        } else {
            // Without an IP config, the domain and the backup server string are each treated as a
            // single host and paired with every default port.
            String ips = options.getDomain();
            //添加基本服务列表
            if (!TextUtils.isEmpty(ips)) {
                for (int port : DefaultPorts.ports) {
                    ServerProfile item = new ServerProfile(ips, port);
                    addProfile(item);
                }
            }
            //添加备份服务列表
            String backupIps = options.getBackupServer();
            if (!TextUtils.isEmpty(backupIps)) {
                for (int port : DefaultPorts.ports) {
                    ServerProfile item = new ServerProfile(backupIps, port);
                    addProfile(item);
                }
            }
        }
    }

    public void reset() {
        // Clearing first drops entries added by addPreferredAndBackup, so only the ones derived
        // from the options remain.
        profiles.clear();
        // 根据options重新生成地址列表
        buildProfiles();
    }

    /**
     * 添加优先的地址及备用地址，只添加TCP地址
     */
    public final void addPreferredAndBackup(
            @Nullable List<ServerProfile> handshakeIps,
            @Nullable List<ServerProfile> backupIps) {

        if (null != handshakeIps && handshakeIps.size() > 0) {
            // The shuffle reorders the caller's list in place, so the order in which these entries
            // are appended is random on each call.
            Collections.shuffle(handshakeIps);
            for (ServerProfile profile : handshakeIps) {
                //only add tcp
                if (profile.getProtocol() != 1) {
                    continue;
                }
                if (profile.getServerPort() <= 0) {
                    for (int port : DefaultPorts.ports) {
                        ServerProfile newProfile = profile.newProfile();
                        newProfile.setServerPort(port);
                        addProfile(newProfile);
                    }
                } else {
                    addProfile(profile.newProfile());
                }
            }
        }
        if (null != backupIps && backupIps.size() > 0) {
            // Backup entries are handled after the handshake entries, so when both lists are given
            // they end up later in the list.
            Collections.shuffle(backupIps);
            for (ServerProfile profile : backupIps) {
                //only add tcp
                if (profile.getProtocol() != 1) {
                    continue;
                }
                if (profile.getServerPort() <= 0) {
                    for (int port : DefaultPorts.ports) {
                        ServerProfile newProfile = profile.newProfile();
                        newProfile.setServerPort(port);
                        addProfile(newProfile);
                    }
                } else {
                    addProfile(profile.newProfile());
                }
            }
        }
    }

    /**
     * 保存最近使用的IP，server为空时删除
     */
    public void saveRecentIp(
            @NonNull String networkName,
            String server,
            int port) {

        MiLinkKVStore store = KvStores.getStore(options.getId());

        // A null or empty server removes the record, and the port is ignored in that case.
        if (TextUtils.isEmpty(server)) {
            store.edit().remove_2("recent_ip_" + networkName).apply();
        } else {
            ServerProfile profile = new ServerProfile(server, port);
            store.edit().putParcelable("recent_ip_" + networkName, profile).apply();
        }
    }

    @Nullable
    public ServerProfile getRecentIp(@NonNull String networkName) {

        MiLinkKVStore store = KvStores.getStore(options.getId());
        // A missing key gives the null default, so the method returns null.
        ServerProfile profile = store.getParcelable("recent_ip_" + networkName, ServerProfile.CREATOR, null);

        if (null == profile) {
            return null;
        }

        String server = profile.getServerIp();
        int port = profile.getServerPort();

        // A stored record is returned only if its port is one of the default ports. Example: a
        // saved port outside that list yields null, although the record stays in the store.
        boolean validPort = false;
        for (int portTemp : DefaultPorts.ports) {
            if (port == portTemp) {
                validPort = true;
                break;
            }
        }
        // 这里判断一下端口是否为默认端口
        return (TextUtils.isEmpty(server) || !validPort) ? null : profile;
    }

    /**
     * 握手成功IP列表
     */
    @Nullable
    public List<ServerProfile> getHandshakeIps(@NonNull String networkType) {
        MiLinkKVStore store = KvStores.getStore(options.getId());
        ServerProfileSet serverProfileSet = store.getParcelable("handshake_ip_set_" + networkType, ServerProfileSet.CREATOR, null);
        // An empty set is reported as null, the same as a missing key, so callers only need to
        // check for null.
        if (serverProfileSet != null && !serverProfileSet.isEmpty()) {
            return serverProfileSet.getAll();
        }
        return null;
    }

    /**
     * 是否握手成功列表中包含该地址
     */
    public boolean containsIp(@NonNull String apn, @Nullable ServerProfile profile) {
        if (profile == null) {
            return false;
        }
        String ip = profile.getServerIp();
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        boolean contains = false;
        // The store is read on every call. Only IP strings are compared, so the same IP under a
        // different port still counts as contained.
        List<ServerProfile> ips = getHandshakeIps(apn);
        if (ips != null && !ips.isEmpty()) {
            for (ServerProfile serverProfile : ips) {
                if (TextUtils.equals(ip, serverProfile.getServerIp())) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    /**
     * 备用IP列表
     */
    @Nullable
    public List<ServerProfile> getBackupIps(@NonNull String networkType) {
        MiLinkKVStore store = KvStores.getStore(options.getId());
        // Same rules as getHandshakeIps, under the backup key.
        ServerProfileSet serverProfileSet = store.getParcelable("backup_ip_set_" + networkType, ServerProfileSet.CREATOR, null);
        if (serverProfileSet != null && !serverProfileSet.isEmpty()) {
            return serverProfileSet.getAll();
        }
        return null;
    }

}
