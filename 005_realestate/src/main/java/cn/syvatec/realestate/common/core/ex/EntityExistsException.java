/*
 * AppException whose code is always 102, so getCode distinguishes it from
 * MissingArgumentException's 101.
 */
package cn.syvatec.realestate.common.core.ex;


/**
 * 数据已存在（唯一性冲突）
 */
public class EntityExistsException extends AppException {

    public static final int CODE = 102;

    public EntityExistsException(String message) {
        super(CODE, message);
    }
}
