/*
 * Tracks in memory which rule types have a batch of rules in progress and how many of those rules
 * have finished. startNewEtl registers one RuleState per rule under the rule type, with every
 * state starting at "0". endOldEtl marks a rule code "1" and removes the whole entry once every
 * state is "1". runningInfo reports the finished count and the total. The static map is shared,
 * and it is read and written only inside synchronized methods of the single instance that
 * getRuleExcuteQueInstance returns. isRunning treats the presence of a key as "running".
 */
package cn.syvatec.realestate.supervise.platform.utils;

import cn.syvatec.realestate.supervise.entity.JgRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class RuleTypeExcuteQue {
    private static RuleTypeExcuteQue ruleTypeExcuteQue = null;
    /**
     * Key is the rule type; value holds one state per rule of the current batch. The entry is
     * removed once every rule has finished.
     */
    private static Map<String, List<RuleState>> ruleTypeMap = new HashMap<>();

    private RuleTypeExcuteQue() {

    }

    /**
     * Builds the instance lazily; the method is a synchronized static, so two threads cannot each
     * create one.
     */
    public static synchronized RuleTypeExcuteQue getRuleExcuteQueInstance() {
        if (null == ruleTypeExcuteQue) {
            ruleTypeExcuteQue = new RuleTypeExcuteQue();
        }
        return ruleTypeExcuteQue;
    }

    public synchronized void startNewEtl(String ruleType, List<JgRule> jgRules) throws Exception {
        // A second start for the same type is refused until endOldEtl has removed the earlier
        // entry.
        if (isRunning(ruleType)) {
            throw new Exception("当前规则类型正在执行,任务编码为：" + ruleType);
        }
        // A null or empty rule list is refused before anything is stored, so no entry is
        // registered.
        if (CollectionUtils.isEmpty(jgRules)) {
            throw new Exception("当前规则类型无可执行的监管规则，任务编码为：" + ruleType);
        }
        List<RuleState> ruleStates = new ArrayList<>();
        for (JgRule jgRule : jgRules) {
            // Duplicate rule codes produce separate states, and a single endOldEtl call marks all
            // of them.
            RuleState ruleState = new RuleState(jgRule.getRuleCode());
            ruleStates.add(ruleState);
        }
        ruleTypeMap.put(ruleType, ruleStates);
    }

    public synchronized boolean isRunning(String ruleType) {
        return ruleTypeMap.containsKey(ruleType);
    }

    /**
     * Example: for rules A, B and C, ending A and then B leaves 2 of 3 finished. Ending C gives 3
     * == size, so the key is removed and isRunning becomes false. An unknown rule code marks
     * nothing, and an unknown rule type is ignored.
     */
    public synchronized void endOldEtl(String ruleCode, String ruleType) {
        if (ruleTypeMap.containsKey(ruleType)) {
            List<RuleState> ruleStates = ruleTypeMap.get(ruleType);
            int excuteNum = 0;
            for (RuleState ruleState : ruleStates) {
                if (StringUtils.equals(ruleCode, ruleState.getRuleCode())) {
                    ruleState.setRuleState("1");
                }
                // The count also includes rules marked in earlier calls, not only the rule just
                // ended.
                if (StringUtils.equals("1", ruleState.getRuleState())) {
                    excuteNum++;
                }
            }
            if (excuteNum == ruleStates.size()) {
                ruleTypeMap.remove(ruleType);
            }
        }
    }

    /**
     * Returns null, not an empty map, for an unregistered type. Example: two of three rules done
     * gives {running=2, size=3}. A completed batch is removed inside endOldEtl, so callers never
     * see running equal to size.
     */
    public synchronized Map<String, Integer> runningInfo(String ruleType) {
        Map<String, Integer> runningMap = new HashMap<>();
        if (ruleTypeMap.containsKey(ruleType)) {
            List<RuleState> ruleStates = ruleTypeMap.get(ruleType);
            int excuteNum = 0;
            for (RuleState ruleState : ruleStates) {
                if (StringUtils.equals("1", ruleState.getRuleState())) {
                    excuteNum++;
                }
            }
            runningMap.put("running", excuteNum);
            runningMap.put("size", ruleStates.size());
            return runningMap;
        }
        return null;
    }

    /**
     * Per-rule progress: "0" means pending and "1" means finished, as set by startNewEtl and
     * endOldEtl.
     */
    public class RuleState {
        private String ruleCode;
        private String ruleState;

        public RuleState(String ruleCode) {
            this.ruleCode = ruleCode;
            this.ruleState = "0";
        }

        public String getRuleCode() {
            return ruleCode;
        }

        public void setRuleCode(String ruleCode) {
            this.ruleCode = ruleCode;
        }

        public String getRuleState() {
            return ruleState;
        }

        public void setRuleState(String ruleState) {
            this.ruleState = ruleState;
        }
    }


}
