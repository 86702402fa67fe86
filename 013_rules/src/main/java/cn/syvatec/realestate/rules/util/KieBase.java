/*
 * Compiles DRL text into a new Drools session on every call, keeping no state between calls. Each
 * call builds an in-memory KIE module under a unique release id. It then creates a container and a
 * session from that module and removes the module from the shared repository. A call therefore
 * always recompiles, even for identical text.
 */
package cn.syvatec.realestate.rules.util;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.kie.api.KieServices;
import org.kie.api.builder.KieBuilder;
import org.kie.api.builder.KieFileSystem;
import org.kie.api.builder.Message;
import org.kie.api.builder.ReleaseId;
import org.kie.api.builder.Results;
import org.kie.api.runtime.KieContainer;
import org.kie.api.runtime.KieSession;

/**
 * 由规则文本（DRL）编译出 Drools 会话
 */
public class KieBase {

    /**
     * Private so that the class is used only through its static method.
     */
    private KieBase() {
    }

    /**
     * 编译规则文本，返回新会话；规则有错时抛出 IllegalArgumentException，信息为编译错误
     */
    public static KieSession getRulesKieSession(String drl) throws UnsupportedEncodingException {
        KieServices kieServices = KieServices.Factory.get();
        // 每次编译用自己的 ReleaseId，并发的编译互不覆盖
        ReleaseId releaseId = kieServices.newReleaseId("drools7.rules", "rules-" + UUID.randomUUID(), "1.0");
        KieFileSystem kieFileSystem = kieServices.newKieFileSystem();
        // The generated pom carries the release id; without it, newKieContainer could not find the
        // built module.
        kieFileSystem.generateAndWritePomXML(releaseId);
        // The DRL is stored as UTF-8 under the drools7/rules resources path, which matches the
        // package RulesFile declares.
        kieFileSystem.write("src/main/resources/drools7/rules/rules.drl", drl.getBytes("UTF-8"));
        // buildAll compiles everything in the file system and collects errors into the results
        // instead of throwing.
        KieBuilder kieBuilder = kieServices.newKieBuilder(kieFileSystem).buildAll();
        Results results = kieBuilder.getResults();
        try {
            // Any error-level message aborts before a container is created. Warnings alone do not
            // stop the build.
            if (results.hasMessages(Message.Level.ERROR)) {
                throw new IllegalArgumentException(results.getMessages(Message.Level.ERROR).toString());
            }
            KieContainer kieContainer = kieServices.newKieContainer(releaseId);
            return kieContainer.newKieSession();
        } finally {
            // Runs on success and on failure, so repeated compiles do not leave one module per
            // call in the shared repository.
            kieServices.getRepository().removeKieModule(releaseId);
        }
    }
}
