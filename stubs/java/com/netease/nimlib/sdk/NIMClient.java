/*
 * Stand-in for com.netease.nimlib.sdk.NIMClient of basesdk 3.2.0, which is served but whose
 * getService works only after NIMClient.init: init needs the NetEase app key, the SDK's push
 * service process and its LBS servers, none of which can be had here (the app never calls init
 * either). This class takes the SDK's place on the class path (it comes first); the rest of the
 * SDK (LoginInfo, MessageBuilder, the callback and model types) is the served one. getService
 * answers the services the app calls, over the IM cloud stand-in of the UIKit stand-in:
 * AuthService.logout signs out; MsgService.getTotalUnreadCount answers the count of messages of the
 * account's teams that it has not opened yet, as last synced (each call syncs it again). Any other service method is refused.
 */
package com.netease.nimlib.sdk;

import com.netease.nim.uikit.impl.NimCloud;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;

import java.lang.reflect.Proxy;
import java.util.Collections;

public class NIMClient {

    private static int unread;

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            String name = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                return "equals".equals(name) ? proxy == args[0] : "hashCode".equals(name) ? System.identityHashCode(proxy) : service.getName();
            }
            if (service == AuthService.class && "logout".equals(name)) {
                NimCloud.signOut();
                return null;
            }
            if (service == MsgService.class && "getTotalUnreadCount".equals(name)) {
                // as the SDK answers from its local store: the count last synced, synced again now
                if (NimCloud.account() != null) {
                    NimCloud.callAsync("unread", Collections.emptyMap(), answer -> {
                        if (NimCloud.ok(answer)) {
                            unread = answer.get("response").getAsInt();
                        }
                    });
                }
                return unread;
            }
            throw new UnsupportedOperationException(service.getSimpleName() + "." + name + " needs the NetEase IM cloud");
        });
    }
}
