/*
 * Holds a user id, a step count and a time, and converts them to and from a PackBuffer as a count
 * byte of 3 followed by a tagged string and two tagged longs. All three fields are always written,
 * and unpackData requires all three.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OldStep implements Packable {

    protected String uid_;
    protected long   step_;
    protected long   time_;

    public static ArrayList<String> names()
    {
        ArrayList<String> _ret = new ArrayList<String>( 3 );
        _ret.add( "uid" );
        _ret.add( "step" );
        _ret.add( "time" );
        return _ret;
    }

    public String getUid()
    {
        return uid_;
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
     * Order is uid, step, time, matching names(); tag 3 precedes the string and tag 2 each long.
     */
    public void packData( PackBuffer _buf )
    {
        final byte _nr = 3;
        _buf.putByte( _nr );
        _buf.putByte( ( byte )3 );
        _buf.putString( uid_ );
        _buf.putByte( ( byte )2 );
        _buf.putLong( step_ );
        _buf.putByte( ( byte )2 );
        _buf.putLong( time_ );
    }

    public void setUid( final String _uid )
    {
        uid_ = _uid;
    }

    public void setStep( final long _step )
    {
        step_ = _step;
    }

    public void setTime(final long _time)
    {
        time_ = _time;
    }

    /**
     * The 4 is the count byte plus one tag byte per field; the rest are the value sizes reported
     * by PackBuffer.
     */
    public int size()
    {
        return 4 + PackBuffer.sizeOfString( uid_ ) + PackBuffer.sizeOfLong( step_ ) + PackBuffer.sizeOfLong( time_ );
    }

    public void unpackData( PackBuffer _buf ) throws PackException
    {
        byte _nr = _buf.getByte();
        // A count under 3 throws code 3; a tag mismatch throws code 5 and leaves fields read
        // before it already set.
        if ( _nr < 3 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );
        if ( PackBuffer.matchType( _buf.readFieldType().baseType, ( byte )3 ) ) uid_ = _buf.getString();
        else throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        if ( PackBuffer.matchType( _buf.readFieldType().baseType, ( byte )2 ) ) step_ = _buf.getLong();
        else throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        if ( PackBuffer.matchType( _buf.readFieldType().baseType, ( byte )2 ) ) time_ = _buf.getLong();
        else throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
        // Fields past the third are skipped so messages with extra trailing fields still parse.
        for ( int i = 3; i < _nr; i++ )
        {
            _buf.skipField();
        }
    }
}
