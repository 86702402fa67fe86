/*
 * Archives and then removes stored rows that match incoming entities, moving each matched row into
 * a history table whose entity class has the same name plus the suffix Ls. serveDetail drives the
 * flow. It takes zrzh and zddm from the batch's BaZrz, then passes every object through three
 * matchers: delByYwh keyed on ywh, delByBdcdyh keyed on bdcdyh for a fixed list of classes, and
 * delOther with its own keys for each remaining type. Each matcher builds an ExampleUtil filter
 * and selects the matching rows. It copies them through copyData and objectClone into new history
 * entities with fresh ids, then deletes the originals with the same filter. Entity and history
 * classes are resolved by name under one package, so an entity without its Ls counterpart fails
 * with ClassNotFoundException.
 */
package cn.syvatec.realestate.supervise.server.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.aes.SecurityUtil;
import cn.syvatec.realestate.supervise.entity.BaC;
import cn.syvatec.realestate.supervise.entity.BaCLs;
import cn.syvatec.realestate.supervise.entity.BaJzd;
import cn.syvatec.realestate.supervise.entity.BaJzdLs;
import cn.syvatec.realestate.supervise.entity.BaJzx;
import cn.syvatec.realestate.supervise.entity.BaJzxLs;
import cn.syvatec.realestate.supervise.entity.BaLjz;
import cn.syvatec.realestate.supervise.entity.BaLjzLs;
import cn.syvatec.realestate.supervise.entity.BaQlrgx;
import cn.syvatec.realestate.supervise.entity.BaQlrgxLs;
import cn.syvatec.realestate.supervise.entity.BaYhydzb;
import cn.syvatec.realestate.supervise.entity.BaYhydzbLs;
import cn.syvatec.realestate.supervise.entity.BaYhzk;
import cn.syvatec.realestate.supervise.entity.BaYhzkLs;
import cn.syvatec.realestate.supervise.entity.BaZdk103;
import cn.syvatec.realestate.supervise.entity.BaZhk105;
import cn.syvatec.realestate.supervise.entity.BaZrz;
import cn.syvatec.realestate.supervise.entity.BaZxdj;
import cn.syvatec.realestate.supervise.entity.BaZxdjLs;
import cn.syvatec.realestate.supervise.server.utils.ExampleUtil;

import com.google.common.collect.Lists;
import com.gtis.common.util.UUIDGenerator;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Extends SecurityUtil for getAllAnnoationInfo, which supplies the names of encrypted fields; an
 * entry matches a getter or setter only if it equals the lowercased name after the get or set
 * prefix.
 */
@Service
public class CheckRepeatService extends SecurityUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(CheckRepeatService.class);

    /**
     * Generic mapper shared by all entity and history classes; every select, delete and insert in
     * this class goes through it.
     */
    @Autowired
    EntityMapper entityMapper;

    /**
     * Decrypts the values of annotated fields so that history copies are built from decrypted
     * values.
     */
    @Autowired
    AESUtil aesUtil;

    /**
     * Archives and deletes rows that share the incoming object's ywh, optionally narrowed by
     * bdcdyh. Entities without a public getYwh are ignored.
     */
    @Async
    public void delByYwh(Object object) {

        String className = object.getClass().getSimpleName();//获取主表名
        // BaC and BaLjz are matched on zrzbh and their own numbers in delOther instead.
        if(StringUtils.equals(className,"BaC")||StringUtils.equals(className,"BaLjz")){
            return;//排除BaC和BaLjz
        }
        try {
            Map<String, Object> param = new HashMap<>();

            Class<?>attrObjClass = Class.forName("cn.syvatec.realestate.supervise.entity." + className);

            // getMthod returns null instead of throwing, so a missing getter simply skips the
            // whole method.
            Method methodYwh = this.getMthod(attrObjClass,"getYwh");//业务号
            if(null != methodYwh){
                String ywh = (String) methodYwh.invoke(object);
                // ywh goes into the filter even when blank. bdcdyh, and ygdjzl for BaYgdj, are
                // added only when ywh and bdcdyh are both non-blank, which narrows the match to
                // one unit.
                param.put("ywh", ywh);
                if(StringUtils.isNotBlank(ywh)){//如果不为空则同时根据业务号和不动产单元删除数据
                    Method methodBdcdyh = this.getMthod(attrObjClass,"getBdcdyh");//不动产单元
                    if(null != methodBdcdyh){
                        String bdcdyh = (String) methodBdcdyh.invoke(object);
                        if(StringUtils.isNotBlank(bdcdyh)){
                            param.put("bdcdyh",bdcdyh);
                            if(StringUtils.equals(className, "BaYgdj")){
                                Method methodYgdjzl = this.getMthod(attrObjClass,"getYgdjzl");//预告登记种类
                                if(null != methodBdcdyh){
                                    final String ygdjzl = (String) methodYgdjzl.invoke(object);
                                    param.put("ygdjzl",ygdjzl);
                                }
                            }
                        }
                    }
                }

                // The same example drives both the select and the final delete, so the delete uses
                // the criteria that found the archived rows.
                ExampleUtil example = new ExampleUtil(attrObjClass, param);
                List<?> tempList = entityMapper.selectByExampleNotNull(attrObjClass,example);//被删除表数据记录
                final Method[] sourceMethods = attrObjClass.getMethods();
                if(CollectionUtils.isNotEmpty(tempList)) {
                    for (int j = 0; j < tempList.size(); j++) {
                        // Rows are decrypted in place only when the class has encrypted fields,
                        // before copyData builds the history entities from them.
                        List<String> encryptFields = getAllAnnoationInfo(attrObjClass);
                        if (CollectionUtils.isNotEmpty(encryptFields)) {//解密
                            Object source = tempList.get(j);
                            decryptSource(sourceMethods, attrObjClass, source);
                        }
                    }
                    // The history class is loaded only after rows are found; if it is missing, the
                    // method aborts before anything is deleted.
                    Class objClass = Class.forName("cn.syvatec.realestate.supervise.entity." + className +"Ls") ;
                    copyData(tempList,objClass);//插入历史表
                    entityMapper.deleteByExample(example);//删除之前的记录
                }
            }
        } catch (ClassNotFoundException e) {
            // Each reflection failure is logged with its stack trace and rethrown as AppException
            // with code 2008.
            LOGGER.error("CheckRepeatService.delByYwh ClassNotFoundException in !{}", e);
            throw new AppException(e, 2008, new Object[0]);
        } catch (IllegalAccessException e) {
            LOGGER.error("CheckRepeatService.delByYwh IllegalAccessException in !{}", e);
            throw new AppException(e, 2008, new Object[0]);
        } catch (InvocationTargetException e) {
            LOGGER.error("CheckRepeatService.delByYwh InvocationTargetException in !{}", e);
            throw new AppException(e, 2008, new Object[0]);
        }
    }

    /**
     * Looks up a public no-argument method by name and returns null on NoSuchMethodException,
     * letting callers treat the getter as optional.
     */
    private Method getMthod(Class className , String methodName){
        Method method = null ;
        try{
            method = className.getMethod(methodName);
        } catch (NoSuchMethodException e) {
            return method ;
        }
        return method;
    }

    /**
     * Decrypts the encrypted fields of source in place, in two passes. The first pass reads each
     * matching getter into a map keyed by the lowercased suffix, so getAbc is stored under abc.
     * The second pass calls each matching setter with aesUtil.decrypt of that value's string form.
     */
    public void decryptSource(Method[] sourceMethods , Class<?>attrObjClass ,Object source){
        List<String> encryptFields = getAllAnnoationInfo(attrObjClass);
        Map<String,Object> changeValue = new HashMap<>();
        try{
            for(int m = 0 ; m < sourceMethods.length ; m ++){
                if(sourceMethods[m].getName().startsWith("get")){//读取加密字段
                    String lsName = sourceMethods[m].getName().substring(3);
                    if(encryptFields.contains(lsName.toLowerCase())){
                        Object loValue = sourceMethods[m].invoke(source, null);
                        changeValue.put(lsName.toLowerCase(),loValue);
                    }
                }
            }
            for(int h = 0 ; h < sourceMethods.length ; h ++){
                if(sourceMethods[h].getName().startsWith("set")){//写回解密后的值
                    String lsName = sourceMethods[h].getName().substring(3);
                    if(encryptFields.contains(lsName.toLowerCase())){
                        Object obj = changeValue.get(lsName.toLowerCase());
                        // Null values are skipped, so unset encrypted fields stay null instead of
                        // reaching decrypt.
                        if(null != obj){
                            String encryptBefore = changeValue.get(lsName.toLowerCase()).toString();
                            sourceMethods[h].invoke(source, aesUtil.decrypt(encryptBefore));
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // Reflection errors are only logged. The entity may be left partly decrypted, and the
            // caller still copies and deletes it.
            LOGGER.error("数据解密异常 decryptSource.IllegalAccessException！{}", e);
        } catch (InvocationTargetException e) {
            LOGGER.error("数据解密异常 decryptSource.InvocationTargetException！{}", e);
        }
    }

    /**
     * Archives and deletes every row that shares the incoming object's bdcdyh, but only for the
     * eleven class names in strs; any other object passes through untouched.
     */
    @Async
    public void delByBdcdyh(Object object) {
        String className = object.getClass().getSimpleName();//获取主表名
        String [] strs = {"BaZdk103","BaZhk105","BaZhjbxx","BaFdcqxm","BaZrz","BaZdjbxx","BaH","BaGzw","BaMzdzw","BaXzdzw","BaDzdzw"};
        final boolean flag = Arrays.asList(strs).contains(className);
        String bdcdyh = "";
        if(flag){
            Class<?>attrObjClass = null;
            Class<?> objClass = null ;
            try {
                // Both classes are loaded before querying, so a missing history class stops the
                // method before any select or delete.
                objClass = Class.forName("cn.syvatec.realestate.supervise.entity." + className +"Ls");
                attrObjClass = Class.forName("cn.syvatec.realestate.supervise.entity." + className);

                // getMethod throws NoSuchMethodException when the getter is absent, which ends in
                // AppException code 2008.
                Method method = attrObjClass.getMethod("getBdcdyh");
                if(null != method){
                    bdcdyh = (String) method.invoke(object);
                }

                Map<String, Object> param = new HashMap<>();
                if(object instanceof BaZdk103){
                    bdcdyh = ((BaZdk103) object).getBdcdyh();
                }
                if(object instanceof BaZhk105){
                    bdcdyh = ((BaZhk105) object).getBdcdyh();
                }
                // bdcdyh is the only criterion, so every row of that table for the unit is
                // archived and removed.
                param.put("bdcdyh",bdcdyh);

                ExampleUtil example = new ExampleUtil(attrObjClass, param);
                List tempList = entityMapper.selectByExample(attrObjClass, example);//被删除表数据记录

                final Method[] sourceMethods = attrObjClass.getMethods();
                if(CollectionUtils.isNotEmpty(tempList)){

                    for(int j = 0 ; j < tempList.size() ; j++){
                        List<String> encryptFields = getAllAnnoationInfo(attrObjClass);
                        if(CollectionUtils.isNotEmpty(encryptFields)){//解密
                            Object source = tempList.get(j);
                            decryptSource(sourceMethods, attrObjClass, source);
                        }

                    }
                    copyData(tempList,objClass);//插入历史表
                    entityMapper.deleteByExample(example);//删除之前的记录
                }
            } catch (ClassNotFoundException e) {
                // Only the exception message is logged here before it is wrapped in AppException.
                LOGGER.error("CheckRepeatService.delByBdcdyh ClassNotFoundException in !{}", e.getMessage());
                throw new AppException(e, 2008, new Object[0]);
            } catch (NoSuchMethodException e) {
                LOGGER.error("CheckRepeatService.delByBdcdyh NoSuchMethodException in !{}", e.getMessage());
                throw new AppException(e, 2008, new Object[0]);
            } catch (IllegalAccessException e) {
                LOGGER.error("CheckRepeatService.delByBdcdyh IllegalAccessException in !{}", e.getMessage());
                throw new AppException(e, 2008, new Object[0]);
            } catch (InvocationTargetException e) {
                LOGGER.error("CheckRepeatService.delByBdcdyh InvocationTargetException in !{}", e.getMessage());
                throw new AppException(e, 2008, new Object[0]);
            }
        }
    }

    /**
     * Handles the tables keyed by other fields. Each branch reads the key values from the incoming
     * object, archives the matching rows and deletes them with the same filter. Every branch fills
     * the same param map.
     */
    @Async
    public void delOther(Object object , String zrzh , String zddm){
        Map<String, Object> param = new HashMap<>();
        if(object instanceof BaYhydzb){
            String zhhddm = ((BaYhydzb) object).getZhdm();
            param.put("zhhddm", zhhddm);
            ExampleUtil example = new ExampleUtil(BaYhydzb.class, param);
            List<BaYhydzb> baYhydzbList = entityMapper.selectByExample(BaYhydzb.class, example);
            // copyData does nothing for an empty list, so this branch needs no emptiness check
            // before the delete.
            copyData(baYhydzbList,BaYhydzbLs.class);
            entityMapper.deleteByExample(example);
        }
        if(object instanceof BaYhzk){
            String zhdm = ((BaYhzk) object).getZhdm();
            param.put("zhdm", zhdm);
            ExampleUtil example = new ExampleUtil(BaYhzk.class, param);
            List<BaYhzk> baYhzkList = entityMapper.selectByExample(BaYhzk.class, example);
            copyData(baYhzkList,BaYhzkLs.class);
            entityMapper.deleteByExample(example);
        }
        if(object instanceof BaJzd){
            String zdzhdm = ((BaJzd) object).getZdzhdm();
            param.put("zdzhdm", zdzhdm);
            ExampleUtil example = new ExampleUtil(BaJzd.class, param);
            List<BaJzd> bajzdList = entityMapper.selectByExample(BaJzd.class, example);
            copyData(bajzdList,BaJzdLs.class);
            entityMapper.deleteByExample(example);
        }
        if(object instanceof BaJzx){
            String zdzhdm = ((BaJzx) object).getZdzhdm();
            param.put("zdzhdm", zdzhdm);
            ExampleUtil example = new ExampleUtil(BaJzx.class, param);
            List<BaJzx> baJzxList = entityMapper.selectByExample(BaJzx.class, example);
            copyData(baJzxList,BaJzxLs.class);
            entityMapper.deleteByExample(example);
        }
        // This branch runs only when zrzh is non-empty, which serveDetail supplies only if the
        // batch holds a BaZrz.
        if(object instanceof BaC && null != zrzh && !zrzh.isEmpty()){
            String ch = ((BaC) object).getCh();
            final String classPath = "cn.syvatec.realestate.supervise.entity."+ BaC.class.getSimpleName();
            // The zrzh used in the key comes from the BaC object's own getZrzh; the parameter only
            // gates the branch. For example, zddm P1 and zrzh 3 give zrzbh P1_3.
            final String zrzhStr = getInfo(classPath, "getZrzh", object);
            String zrzbh = zddm + "_" + zrzhStr;
            if(StringUtils.isNotBlank(zrzbh)){
                param.put("ch", ch);
                param.put("zrzbh", zrzbh);
                ExampleUtil example = new ExampleUtil(BaC.class, param);
                List<BaC> baC = entityMapper.selectByExample(BaC.class, example);
                copyData(baC,BaCLs.class);
                entityMapper.deleteByExample(example);
            }
        }
        if(object instanceof BaLjz && null != zrzh && !zrzh.isEmpty()){
            String ljzh = ((BaLjz )object).getLjzh();
            final String classPath = "cn.syvatec.realestate.supervise.entity." + BaLjz.class.getSimpleName();
            // As for BaC, the key is zddm joined by an underscore to this object's own zrzh, and
            // rows must also match ljzh.
            final String zrzhStr = getInfo(classPath, "getZrzh", object);
            String zrzbh = zddm + "_" + zrzhStr;
            if(StringUtils.isNotBlank(zrzbh)){
                param.put("ljzh", ljzh);
                param.put("zrzbh", zrzbh);
                ExampleUtil example = new ExampleUtil(BaLjz.class, param);
                List<BaLjz> baLjzList = entityMapper.selectByExample(BaLjz.class, example);
                copyData(baLjzList,BaLjzLs.class);
                entityMapper.deleteByExample(example);
            }
        }
        if(object instanceof BaQlrgx){
            String bdcdyh = ((BaQlrgx) object).getBdcdyh();
            String bdcqzh = ((BaQlrgx) object).getBdcqzh();
            // Rows must match both bdcdyh and bdcqzh.
            param.put("bdcdyh", bdcdyh);
            param.put("bdcqzh", bdcqzh);
            ExampleUtil example = new ExampleUtil(BaQlrgx.class, param);
            List<BaQlrgx> baQlrgxList = entityMapper.selectByExample(BaQlrgx.class, example);
            copyData(baQlrgxList,BaQlrgxLs.class);
            entityMapper.deleteByExample(example);
        }
        if(object instanceof BaZxdj){
            String ywh = ((BaZxdj) object).getYwh();
            String bdcdyh = ((BaZxdj) object).getBdcdyh();
            // Rows must match both ywh and bdcdyh.
            param.put("ywh", ywh);
            param.put("bdcdyh", bdcdyh);
            ExampleUtil example = new ExampleUtil(BaZxdj.class, param);
            List<BaZxdj> bazxdjList = entityMapper.selectByExample(BaZxdj.class, example);
            copyData(bazxdjList,BaZxdjLs.class);
            entityMapper.deleteByExample(example);
        }

    }

    /**
     * Runs the whole batch in one transaction, and null or empty input returns at once.
     */
    @Transactional
    public void serveDetail(final List<Object> objects){
        if(null == objects || objects.isEmpty()){
            return;
        }
        String zrzh = "" ;
        String zddm = "";

        // zrzh and zddm are taken from the last BaZrz in the list and stay empty strings if there
        // is none, which turns off the BaC and BaLjz branches of delOther.
        for(Object obj : objects ){
            if(obj instanceof BaZrz){
                zrzh = ( (BaZrz)obj ).getZrzh();//自然幢号
                zddm = ( (BaZrz)obj ).getZddm();//宗地代码
            }
        }

        // This loop runs only after the scan, so a BaC placed before its BaZrz still gets the
        // building keys. Every object goes through all three matchers, and each one decides by
        // type whether it applies.
        for(Object obj : objects ){
            delByYwh(obj);
            delByBdcdyh(obj);
            delOther(obj , zrzh , zddm );//其他表单独处理
        }

    }

    /**
     *
     * @param listData 数据实体
     * @param className 历史表映射类
     */
    public void copyData(List listData , Class className){

        // Builds one history entity per source row and saves all of them in a single batch. A row
        // whose history instance cannot be created is logged and left out, and the rest are still
        // saved.
        if(CollectionUtils.isNotEmpty(listData)){
            List tempList = Lists.newArrayList();

            for(int i = 0 ; i < listData.size() ; i ++){
                try {
                    // newInstance needs an accessible no-argument constructor on the history
                    // class.
                    Object destObj = className.newInstance();

                    destObj = objectClone(destObj, listData.get(i));
                    tempList.add(destObj);

                } catch (IllegalAccessException e) {
                    LOGGER.error("拷贝数据异常{}.IllegalAccessException！{}",className,e);
                } catch (InstantiationException e) {
                    LOGGER.error("拷贝数据异常{}.InstantiationException！{}",className,e);
                }
            }
            entityMapper.batchSaveSelective(tempList);
        }
    }

    /**
     *
     * @param object 数据实体
     * @param className 历史表映射类
     */
    public void copySingleData(Object object , Class className){

        // Single-row form of copyData that inserts the copy with insertSelective. Null input does
        // nothing, and instantiation failures are only logged.
        if(null != object){
            try {
                Object destObj = className.newInstance();

                destObj = objectClone(destObj, object);
                entityMapper.insertSelective(destObj);

            } catch (IllegalAccessException e) {
                LOGGER.error("拷贝数据异常copySingleData:{}.IllegalAccessException！{}",className,e);
            } catch (InstantiationException e) {
                LOGGER.error("拷贝数据异常copySingleData:{}.InstantiationException！{}",className,e);
            }
        }
    }

    /**
     * Copies every field declared on the source's own class into the target's declared field of
     * the same name, opening private fields through reflection. Inherited fields are not visited.
     */
    public static Object objectClone(Object newObject, Object oldObject) {
        try {
            String name = newObject.getClass().getName();
            Field[] oldFields = oldObject.getClass().getDeclaredFields();
            for (Field oldField : oldFields) {
                String filedName = oldField.getName();

                // getDeclaredField throws NoSuchFieldException when the target lacks the field.
                // The outer catch takes it, and copying stops for all later fields.
                Field newField = newObject.getClass().getDeclaredField(filedName);
                if (null != newField) {
                    oldField.setAccessible(true);
                    newField.setAccessible(true);
                    // The id gets a newly generated value, so the history row never reuses the
                    // live row's id.
                    if(StringUtils.equals(filedName,"id") ){
                        newField.set(newObject, UUIDGenerator.generate18());
                    }else{
                        newField.set(newObject, oldField.get(oldObject));
                    }
                }
            }
            // For BaGdLs the id is assigned again after the loop, which covers a source that
            // declares no id field.
            if(StringUtils.equals(name ,"cn.syvatec.realestate.supervise.entity.BaGdLs")){
                Field newField = newObject.getClass().getDeclaredField("id");
                newField.setAccessible(true);
                newField.set(newObject, UUIDGenerator.generate18());
            }
        } catch (Exception e) {
            // Any failure is logged, and the target is still returned with whatever fields were
            // copied before it.
            LOGGER.error("拷贝数据异常objectClone.InstantiationException！{}",e);
        }
        return newObject;
    }

    /**
     * Loads the class at classPath, invokes the named no-argument getter on object and casts the
     * result to String. For example, delOther calls it with getZrzh to read a BaC's zrzh. Any
     * reflection failure becomes AppException code 2008.
     */
    public String getInfo(String classPath , String methodName , Object object){
        String res = null ;
        try {
            Class<?> attrObjClass = Class.forName(classPath);
            Method method = attrObjClass.getMethod(methodName);
            res = "";
            if(null != method){
                res = (String) method.invoke(object);
            }
        } catch (ClassNotFoundException e) {
            LOGGER.error("CheckRepeatService.getInfo ClassNotFoundException in !{}", e.getMessage());
            throw new AppException(e, 2008, new Object[0]);
        } catch (NoSuchMethodException e) {
            LOGGER.error("CheckRepeatService.getInfo NoSuchMethodException in !{}", e.getMessage());
            throw new AppException(e, 2008, new Object[0]);
        } catch (IllegalAccessException e) {
            LOGGER.error("CheckRepeatService.getInfo IllegalAccessException in !{}", e.getMessage());
            throw new AppException(e, 2008, new Object[0]);
        } catch (InvocationTargetException e) {
            LOGGER.error("CheckRepeatService.getInfo InvocationTargetException in !{}", e.getMessage());
            throw new AppException(e, 2008, new Object[0]);
        }
        return res;
    }

    /**
     * Required by SecurityUtil; field decryption in this class goes through aesUtil.decrypt, not
     * this method.
     */
    @Override
    public String decrypt(String encrypted) {
        return null;
    }

    @Override
    public String encrypt(String clearPwd) {
        return null;
    }

    /**
     * Key accessors required by SecurityUtil; nothing in this class calls them.
     */
    @Override
    public byte[] getEncrKey() {
        return new byte[0];
    }

    @Override
    public byte[] getDecrKey() {
        return new byte[0];
    }

}
