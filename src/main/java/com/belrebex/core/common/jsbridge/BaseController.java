/*
 * Reflective dispatcher for bridge calls. At construction it indexes every public method of the
 * runtime class that carries ActionAnnotation, keyed by lower-cased name. onSchemaCall later
 * invokes the matching method with the callback id and params. Lookups lower-case the name as
 * well, so matching ignores case.
 */
package com.belrebex.core.common.jsbridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

class BaseController {
    protected Map<String,MethodDescription> actions;
    public BaseController(){
      buildAction();
    }

    private void buildAction() {
        actions = new HashMap<>();
        // getMethods lists public methods including inherited ones, so only public annotated
        // methods of this class or its supertypes are indexed.
        Method[] methods = getClass().getMethods();
        for(int i = 0; i < methods.length; i++){
            Method method = methods[i];
            if(method.isAnnotationPresent(ActionAnnotation.class)){
                // Overloads and names differing only in case collapse to one key, and the last one
                // put wins; getMethods returns methods in no fixed order.
                String name = method.getName().toLowerCase();
                MethodDescription description = new MethodDescription(isAsyncAction(method), method);
                actions.put(name, description);
            }
        }
    }

    private boolean isAsyncAction(Method method) {
        ActionAnnotation annotation = method.getAnnotation(ActionAnnotation.class);
        if (null != annotation) {
            return annotation.isAsyn();
        }
        return false;
    }

    public boolean contains(String actionName){
        return actions.get(actionName.toLowerCase()) != null;
    }

    public boolean isAsync(String actionName){
        MethodDescription description = actions.get(actionName.toLowerCase());
        return description != null && description.isAsync;
    }


    public Object onSchemaCall(String callbackId, String method, String params){
        if(actions == null){
            return "Not found action in controller";
        }
        MethodDescription description = actions.get(method.toLowerCase());
        if(description == null){
            return "not found the method " + method;
        }
        try {
            // The target must accept exactly (String callbackId, String params); any other
            // signature throws IllegalArgumentException, which these catch blocks do not handle.
            Object o = description.action.invoke(this, callbackId, params);
            return o;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Null comes back after a caught reflection failure, and also when the invoked method
        // itself returns null.
        return null;
    }

    class MethodDescription{
        public boolean isAsync;
        public Method action;
        public MethodDescription(boolean async,Method action){
             this.isAsync = async;
             this.action = action;
        }
    }

}
