/*
 * Stores and reads values in the app's SharedPreferences through a process-wide singleton. init
 * must run first, since every read, save and remove uses the preferences it sets. Values are
 * dispatched on the simple class name of the value or default: String, Integer, Boolean, Float and
 * Long use the typed accessors, other Serializable objects are kept as Gson JSON and parsed back
 * into the default's class. One editor is created lazily and shared, and each save or remove
 * commits it synchronously.
 */
package com.tencent.upgrade.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;

public class PreferencesManager {
    private Object object;
    private SharedPreferences preferences=null;
    private SharedPreferences.Editor editor=null;
    public static PreferencesManager preferencesUtil;
    private final static String STRING="String";
    private final static String INTEGER="Integer";
    private final static String BOOLEAN="Boolean";
    private final static String FLOAT="Float";
    private final static String LONG="Long";
    private PreferencesManager() {
    }

    /**
     * 双重检查生成单例
     */
    public static PreferencesManager getInstance(){
        // The outer check skips locking once created; the inner one stops two threads that both
        // saw null from building two instances.
        if(preferencesUtil==null){
            synchronized (PreferencesManager.class){
                if(preferencesUtil==null){
                    preferencesUtil=new PreferencesManager();
                }
            }
        }
        return preferencesUtil;
    }

    /**
     * 通过反序列化获取对象
     */
    private Object getObject(String key,Object object){
        // A missing key yields "", which Gson parses to null, so the caller falls back to its
        // default.
        String json=preferences.getString(key,"");
        Gson gson=new Gson();
        try{
            // The default's runtime class is the target type, so the default must be of the
            // concrete class that was saved.
            object=gson.fromJson(json,object.getClass());
            return object;
        }catch (IllegalStateException e){
            return null;
        }catch (JsonSyntaxException e1){
            return null;
        }
    }

    /**
     * 根据参数名字和默认值的类型获取参数
     * @param key 参数名字
     * @param object 默认值
     * @return 参数
     */
    public Object getParam(String key,Object object){
        // A null default gives no type to dispatch on, so nothing is read.
        if(object==null){
            return null;
        }
        // A primitive argument arrives boxed, so a default of 0 has simple name "Integer" and is
        // read with getInt.
        String type=object.getClass().getSimpleName();
        if(STRING.equals(type)){
            return preferences.getString(key, (String) object);
        }else if(INTEGER.equals(type)){
            return preferences.getInt(key, (Integer) object);
        }else if(BOOLEAN.equals(type)){
            return preferences.getBoolean(key, (Boolean) object);
        }else if(FLOAT.equals(type)){
            return preferences.getFloat(key, (Float) object);
        }else if(LONG.equals(type)){
            return preferences.getLong(key, (Long) object);
        }else {
            // A key never saved, or text that doesn't parse, gives the default.
            Object stored=getObject(key,object);
            return stored!=null?stored:object;
        }
    }

    public void init(Context applicationContext) {
        // The file is named after the app's package and private to it, so every user of the
        // singleton shares one store.
        preferences = applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * 根据key删除存储数据
     */
    public synchronized void remove(String key){
        // Created once and reused by remove and saveParam; both are synchronized, so their edits
        // on it don't interleave.
        if(editor==null){
            editor=preferences.edit();
        }
        editor.remove(key);
        // commit writes to disk on the calling thread before returning.
        editor.commit();

    }

    /**
     * 通过序列化保存对象(Object必须实现了Serializable接口)
     */
    public synchronized void saveParam(String key, Object object){
        if(editor==null){
            editor=preferences.edit();
        }
        String type=object.getClass().getSimpleName();
        if(STRING.equals(type)){
            editor.putString(key,(String)object);
        }else if(INTEGER.equals(type)){
            editor.putInt(key,(Integer) object);
        }else if(BOOLEAN.equals(type)){
            editor.putBoolean(key,(Boolean)object);
        }else if(FLOAT.equals(type)){
            editor.putFloat(key,(Float)object);
        }else if(LONG.equals(type)){
            editor.putLong(key,(Long)object);
        }else if(object instanceof Serializable){
            Gson gson=new Gson();
            String json=gson.toJson(object);
            editor.putString(key,json);
        }else {
            // Rejected before anything is put, so commit is not reached for such values.
            throw new IllegalArgumentException(object.getClass().getName()+" 必须实现Serializable接口!");
        }
        editor.commit();
    }
}
