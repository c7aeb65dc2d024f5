/*
 * Converts help-center cases between the storage entity and the domain model by copying ten fields
 * by position in both directions.
 */
package mycase.mapper

import helpcenter.cases2.MyCaseEntity
import app.helpcenter4.MyCase

class CaseEntityMapper {
    /**
     * Arguments are positional, so their order must match the MyCase constructor; the entity's
     * closableByCustomer fills the slot that toMyCaseEntity later reads back as isClosable.
     */
    fun toMyCase(entity: MyCaseEntity): MyCase {
        return MyCase(
            entity.id,
            entity.parentId,
            entity.subject,
            entity.createdOn,
            entity.lastModifiedOn,
            entity.status,
            entity.reason,
            entity.comments,
            entity.closableByCustomer,
            entity.formInfo
        )
    }

    fun toMyCaseEntity(myCase: MyCase): MyCaseEntity {
        return MyCaseEntity(
            myCase.id,
            myCase.parentId,
            myCase.subject,
            myCase.createdOn,
            myCase.lastModifiedOn,
            myCase.status,
            myCase.reason,
            myCase.comments,
            myCase.isClosable,
            myCase.formInfo
        )
    }
}
