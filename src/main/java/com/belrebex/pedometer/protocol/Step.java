/*
 * Holds a user id, a step count, an api version and a time, and converts them to and from a
 * PackBuffer as a count byte of 4 and four tagged fields. All four fields are always written, and
 * unpackData demands at least four, skipping any extras.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Step implements Packable {

    protected String uid_;
    protected long   step_;
    protected long   time_;
    /**
     * apiVer_ is packed third, between step_ and time_, not last.
     */
    protected int    apiVer_;

    public static ArrayList<String> names()
    {
        ArrayList<String> _ret = new ArrayList<String>( 4 );
        _ret.add( "uid" );
        _ret.add( "step" );
        _ret.add( "api_ver" );
        _ret.add( "time" );
        return _ret;
    }

    public String getUid()
    {
        return uid_;
    }

    public int getApiVer()
    {
        return apiVer_;
    }

    public long getStep()
    {
        return step_;
    }

    public long getTime()
    {
        return time_;
    }

    /**
     * Write order is uid, step, api version, time, matching names() and unpackData. The int
     * apiVer_ uses the same tag 2 as the longs around it.
     */
    public void packData( PackBuffer _buf )
    {
        final byte _nr = 4;
        _buf.putByte( _nr );
        _buf.putByte( ( byte )3 );
        _buf.putString( uid_ );
        _buf.putByte( ( byte )2 );
        _buf.putLong( step_ );
        _buf.putByte( ( byte )2 );
        _buf.putInt( apiVer_ );
        _buf.putByte( ( byte )2 );
        _buf.putLong( time_ );
    }

    public void setUid( final String _uid )
    {
        uid_ = _uid;
    }

    public void setApiVer( final int _apiVer )
    {
        apiVer_ = _apiVer;
    }

    public void setStep( final long _step )
    {
        step_ = _step;
    }

    public void setTime(final long _time)
    {
        time_ = _time;
    }

    public int size()
    {
        // The 5 is the count byte plus one tag byte for each of the four fields.
        return 5 + PackBuffer.sizeOfString( uid_ ) + PackBuffer.sizeOfLong( step_ ) + PackBuffer.sizeOfInt( apiVer_ ) + PackBuffer.sizeOfLong( time_ );
    }

    public void unpackData( PackBuffer _buf ) throws PackException
    {
        byte _nr = _buf.getByte();
        // Fewer than 4 fields throws code 3; a wrong tag throws code 5 after earlier fields were
        // already set.
        if ( _nr < 4 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
        if ( PackBuffer.matchType( _buf.readFieldType().baseType, ( byte )3 ) ) uid_ = _buf.getString();
        else throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        if ( PackBuffer.matchType( _buf.readFieldType().baseType, ( byte )2 ) ) step_ = _buf.getLong();
        else throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        if ( PackBuffer.matchType( _buf.readFieldType().baseType, ( byte )2 ) ) apiVer_ = _buf.getInt();
        else throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        if ( PackBuffer.matchType( _buf.readFieldType().baseType, ( byte )2 ) ) time_ = _buf.getLong();
        else throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        // Extra fields past the fourth are skipped so a longer message still parses.
        for ( int i = 4; i < _nr; i++ )
        {
            _buf.skipField();
        }
    }
}
