/*
 * Base for typed integer codes with a name, where each instance registers itself at construction
 * in a static list keyed by its concrete class. Ordering, equality and hashing all use the numeric
 * value alone. The static lookups scan that registry for one class to list its codes or find one
 * by value or name.
 */
package org.d2002.util.misc;

import java.util.ArrayList;
import java.util.List;

public abstract class TechnicalCode implements Comparable<TechnicalCode>
{
    private int value ;
    private String name ;
    
    /**
     * Shared by all subclasses and keyed by getClass(), so a code is listed only under its exact
     * runtime class, not under a superclass.
     */
    private static MapList<Class<? extends TechnicalCode>, TechnicalCode> map = new MapList<Class<? extends TechnicalCode>, TechnicalCode>() ;
    
    public TechnicalCode(int value, String name)
    {
        super() ;
        
        this.value = value ;
        this.name = name ;

        // Every constructed instance is registered, so a code can be found by the lookups only
        // after it has been created.
        map.putItem(getClass(), this) ;
    }
    
    public int getValue()
    {
        return value ;
    }
    
    public String getName()
    {
        return name ;
    }

    @Override
    public int compareTo(TechnicalCode other)
    {
        return Integer.compare(value, other.value) ;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Equality uses the value only, so codes of different subclasses with the same value are
        // equal; hashCode below matches this.
        if (obj instanceof TechnicalCode)
        {
            if (compareTo((TechnicalCode)obj) == 0)
            {
                return true ;
            }
            else
            {
                return false ;
            }
        }
        else
        {
            return super.equals(obj) ;
        }
    }
    
    @Override
    public int hashCode()
    {
        return value ;
    }
    
    @Override
    public String toString()
    {
        // Example: name "READY" and value 10 give "READY(0x000a)"; values above 0xffff print more
        // than four hex digits.
        return String.format("%s(0x%04x)", name, value) ;
    }
    
    
    /**
     * Builds a new list from the registry entries; the unchecked cast holds because entries are
     * stored under their own class.
     */
    public static <T extends TechnicalCode> List<T> getDeclaredCodes(Class<T> clazz)
    {
        List<T> res = new ArrayList<T>() ;
        
        for (TechnicalCode code : map.get(clazz))
        {
            res.add((T)code) ;
        }
        
        return res ;
    }

    /**
     * Linear scan that returns the first code with this value, or null if none matches.
     */
    public static <T extends TechnicalCode> T getCodeByValue(Class<T> clazz, int value)
    {
        for (TechnicalCode code : map.get(clazz))
        {
            if (code.getValue() == value)
            {
                return (T)code ;
            }
        }
    
        return null ;
    }

    /**
     * Same scan, matching names with Misc.equalsNz; returns null when nothing matches.
     */
    public static <T extends TechnicalCode> T getCodeByName(Class<T> clazz, String name)
    {
        for (TechnicalCode code : map.get(clazz))
        {
            if (Misc.equalsNz(code.getName(), name) == true)
            {
                return (T)code ;
            }
        }
    
        return null ;
    }
    
}
