/*
 * Masks chosen fields of one object on its own thread and reports completion through a shared
 * CountDownLatch. run calls execute on the target, then counts the latch down whether or not it
 * failed. execute matches field names against the keys, sends matching String fields through the
 * DesensitizerService, and walks matching collections element by element.
 */
package cn.syvatec.realestate.model;

import cn.syvatec.realestate.service.DesensitizerService;
import cn.syvatec.realestate.util.FieldUtil;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.lang3.StringUtils;

public class ObjHandleRunnable extends Thread {

    /**
     * Shared with whoever starts the workers; each run counts it down exactly once.
     */
    private CountDownLatch latch;

    private List<String> keys;

    private Object obj;

    private DesensitizerService desensitizerService;

    public ObjHandleRunnable(Object obj, CountDownLatch latch,List<String> keys,
                              DesensitizerService desensitizerService) {
        this.latch = latch;
        this.keys = keys;
        this.desensitizerService = desensitizerService;
        this.obj = obj;
    }

    @Override
    public void run() {
        try {
            execute(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            // In finally so the count still drops after an exception; otherwise a thread awaiting
            // the latch would wait forever.
            latch.countDown();
        }
    }

    private void execute(Object o) throws IllegalAccessException {
        List<Field> fields = FieldUtil.getFieldList(o.getClass());
        for (Field field : fields) {
            String name = field.getName();
            for(String key:keys){
                // Both sides are uppercased, so key "phone" matches a field named "Phone" or
                // "PHONE".
                if(StringUtils.equals(name.toUpperCase(), key.toUpperCase())){
                    field.setAccessible(true);
                    Object fieldObj = null;
                    fieldObj = field.get(o);
                    if (fieldObj instanceof String) {
                        field.set(o, desensitizerService.handle(fieldObj.toString()));
                    } else if (fieldObj instanceof Collection) {
                        // Matching collection fields are processed element by element
                        Collection col = (Collection)fieldObj;
                        Iterator iterator = col.iterator();
                        int i = 0;
                        while (iterator.hasNext()) {
                            Object c = iterator.next();
                            // Only List elements are replaced by index; i follows iteration order
                            // so set hits the element just read, and set keeps the list's size
                            // while it is being iterated.
                            if (c instanceof String && col instanceof List) {
                                ((List) col).set(i, desensitizerService.handle(c.toString()));
                            } else {
                                // Other elements are searched with the same keys, so nested
                                // objects are reached only through matching collection fields.
                                execute(c);
                            }
                            i++;
                        }
                    }
                }
            }
        }
    }
}
