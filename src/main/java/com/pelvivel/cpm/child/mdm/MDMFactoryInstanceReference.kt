/*
 * Wraps MDMFactory's instance field as a mutable property reference. Reads and writes go through
 * the factory's access methods on the given receiver.
 */
package com.pelvivel.cpm.child.mdm

import com.quatatec.plus.statistic.mdm.IMDMManager
import com.quatatec.plus.statistic.mdm.MDMFactory
import kotlin.jvm.internal.MutablePropertyReference0Impl

@Suppress("UNCHECKED_CAST")
class MDMFactoryInstanceReference(receiver:MDMFactory): MutablePropertyReference0Impl(receiver,MDMFactory::class.java,"instance","getInstance()Lcom/pelvivel/cpm/child/mdm/IMDMManager;",0){
    override fun get(): Any? {
        return MDMFactory.`access$getInstance$p`(receiver as MDMFactory)
    }

    override fun set(value: Any?){
        // The value must be an IMDMManager or null, or the cast throws.
        MDMFactory.`access$setInstance$p`(receiver as MDMFactory, value as IMDMManager?)
    }
}
