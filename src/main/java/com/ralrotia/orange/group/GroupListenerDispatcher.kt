/*
 * Fans out the instant-messaging SDK's group events to any number of listeners. The first access
 * to the singleton installs one bridging V2TIMGroupListener on the V2TIMManager instance.
 * addListener appends to a shared list, and the bridge walks that list on every callback. Each
 * override first calls the base implementation, then passes the same arguments, nulls included, to
 * every stored listener in the order it was added. Events that arrive before the object is first
 * touched never reach it, because the bridge is installed only then.
 */
package com.ralrotia.orange.group

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager

/**
 * As a Kotlin object there is one instance, and its init block runs once, on first access, such as
 * the first addListener call.
 */
object GroupListenerDispatcher {

    /**
     * The list only grows: nothing removes entries and duplicates are kept, so a listener added
     * twice receives every event twice and stays referenced by this object.
     */
    private val listeners = ArrayList<V2TIMGroupListener>()

    init {
        // However many listeners are added, the SDK is handed only this one bridge, and it is
        // registered a single time from init.
        V2TIMManager.getInstance().setGroupListener(object : V2TIMGroupListener() {
            override fun onApplicationProcessed(
                groupId: String?,
                opUser: V2TIMGroupMemberInfo?,
                isAgreeJoin: Boolean,
                opReason: String?,
            ) {
                // The base call comes first and the fan-out second; every override below keeps
                // this same order.
                super.onApplicationProcessed(groupId, opUser, isAgreeJoin, opReason)
                listeners.forEach {
                    // With no listeners added, forEach does nothing, and the event ends after the
                    // base call.
                    it.onApplicationProcessed(groupId, opUser, isAgreeJoin, opReason)
                }
            }

            override fun onGrantAdministrator(
                groupId: String?,
                opUser: V2TIMGroupMemberInfo?,
                memberList: MutableList<V2TIMGroupMemberInfo>?,
            ) {
                super.onGrantAdministrator(groupId, opUser, memberList)
                listeners.forEach {
                    // memberList is the same MutableList instance for every listener, so a
                    // listener that edits it changes what later listeners receive.
                    it.onGrantAdministrator(groupId, opUser, memberList)
                }
            }

            override fun onGroupAttributeChanged(groupId: String?, attributes: MutableMap<String, String>?) {
                super.onGroupAttributeChanged(groupId, attributes)
                listeners.forEach {
                    // The same attributes map instance reaches every listener, so edits made by
                    // one are visible to the next.
                    it.onGroupAttributeChanged(groupId, attributes)
                }
            }

            override fun onGroupCreated(groupId: String?) {
                super.onGroupCreated(groupId)
                listeners.forEach {
                    it.onGroupCreated(groupId)
                }
            }

            override fun onGroupDismissed(groupId: String?, opUser: V2TIMGroupMemberInfo?) {
                super.onGroupDismissed(groupId, opUser)
                listeners.forEach {
                    it.onGroupDismissed(groupId, opUser)
                }
            }

            override fun onGroupInfoChanged(groupId: String?, changeInfos: MutableList<V2TIMGroupChangeInfo>?) {
                super.onGroupInfoChanged(groupId, changeInfos)
                listeners.forEach {
                    it.onGroupInfoChanged(groupId, changeInfos)
                }
            }

            override fun onGroupRecycled(groupId: String?, opUser: V2TIMGroupMemberInfo?) {
                super.onGroupRecycled(groupId, opUser)
                listeners.forEach {
                    it.onGroupRecycled(groupId, opUser)
                }
            }

            override fun onMemberEnter(groupId: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                super.onMemberEnter(groupId, memberList)
                listeners.forEach {
                    it.onMemberEnter(groupId, memberList)
                }
            }

            override fun onMemberInfoChanged(
                groupId: String?,
                changeInfos: MutableList<V2TIMGroupMemberChangeInfo>?,
            ) {
                super.onMemberInfoChanged(groupId, changeInfos)
                listeners.forEach {
                    it.onMemberInfoChanged(groupId, changeInfos)
                }
            }

            override fun onMemberInvited(
                groupId: String?,
                opUser: V2TIMGroupMemberInfo?,
                memberList: MutableList<V2TIMGroupMemberInfo>?,
            ) {
                super.onMemberInvited(groupId, opUser, memberList)
                listeners.forEach {
                    it.onMemberInvited(groupId, opUser, memberList)
                }
            }

            override fun onMemberKicked(
                groupId: String?,
                opUser: V2TIMGroupMemberInfo?,
                memberList: MutableList<V2TIMGroupMemberInfo>?,
            ) {
                super.onMemberKicked(groupId, opUser, memberList)
                listeners.forEach {
                    it.onMemberKicked(groupId, opUser, memberList)
                }
            }

            override fun onMemberLeave(groupId: String?, member: V2TIMGroupMemberInfo?) {
                super.onMemberLeave(groupId, member)
                listeners.forEach {
                    it.onMemberLeave(groupId, member)
                }
            }

            override fun onQuitFromGroup(groupId: String?) {
                super.onQuitFromGroup(groupId)
                listeners.forEach {
                    it.onQuitFromGroup(groupId)
                }
            }

            override fun onReceiveJoinApplication(
                groupId: String?,
                member: V2TIMGroupMemberInfo?,
                opReason: String?,
            ) {
                super.onReceiveJoinApplication(groupId, member, opReason)
                listeners.forEach {
                    it.onReceiveJoinApplication(groupId, member, opReason)
                }
            }

            override fun onReceiveRESTCustomData(groupId: String?, customData: ByteArray?) {
                super.onReceiveRESTCustomData(groupId, customData)
                listeners.forEach {
                    // customData is one ByteArray instance passed to every listener, so a listener
                    // that writes into it alters the bytes that later listeners read.
                    it.onReceiveRESTCustomData(groupId, customData)
                }
            }

            override fun onRevokeAdministrator(
                groupId: String?,
                opUser: V2TIMGroupMemberInfo?,
                memberList: MutableList<V2TIMGroupMemberInfo>?,
            ) {
                super.onRevokeAdministrator(groupId, opUser, memberList)
                listeners.forEach {
                    it.onRevokeAdministrator(groupId, opUser, memberList)
                }
            }
        })
    }

    /**
     * Appends without a duplicate check. On first use the call itself triggers init, so the bridge
     * is installed before the listener is stored.
     */
    fun addListener(listener: V2TIMGroupListener) {
        listeners.add(listener)
    }
}
