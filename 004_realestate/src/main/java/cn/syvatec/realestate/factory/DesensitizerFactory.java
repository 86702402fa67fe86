/*
 * Chooses and builds the desensitizer named by the shared desensitizer properties, giving a
 * replacement or SM4-encryption one. It is reached through a single eagerly created instance.
 */
package cn.syvatec.realestate.factory;

import cn.syvatec.realestate.model.DesensitizerProperties;
import cn.syvatec.realestate.service.Desensitizer;
import cn.syvatec.realestate.service.impl.ReplaceDesensitizer;
import cn.syvatec.realestate.service.impl.Sm4EncryptDesensitizer;

public class DesensitizerFactory {

    /**
     * Loaded once with the class. It is public, static and not final, so reassigning it changes
     * what later calls build.
     */
    public static DesensitizerProperties properties = DesensitizerPropertiesFactory.getInstance();

    private DesensitizerFactory() {}

    private static DesensitizerFactory instance = new DesensitizerFactory();

    public static DesensitizerFactory getInstance() {
        return instance;
    }

    /**
     * Reads the item again on every call and returns a new object each time. A null item throws
     * NullPointerException at the switch.
     */
    public Desensitizer getDesensitizer() {
        Desensitizer desensitizer = null;
        switch (properties.getDesensitizerItem()) {
            case replace:
                desensitizer = new ReplaceDesensitizer();
                break;
            case sm4:
                desensitizer = new Sm4EncryptDesensitizer();
                break;
            // Any other item falls back to replacement, the same as the replace case.
            default:
                desensitizer = new ReplaceDesensitizer();
                break;
        }
        return desensitizer;
    }
}
