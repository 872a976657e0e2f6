/*
 * Tests the struct packer. A struct with a map of structs must pack into exactly its computed size
 * and read back whole. A reader must skip a field it does not know. Bad input must raise a
 * PackException carrying a code. The helpers pack into a buffer sized by size() and return the
 * code of the expected exception.
 */
package com.belrebex.base.component.aace.packer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.belrebex.protocol.salarynote.MoneyCo;
import com.belrebex.protocol.task.Task;
import com.belrebex.protocol.task.TaskAttender;

import java.util.Arrays;
import java.util.TreeMap;

import org.junit.Test;

public class PackBufferTest {

    private static Task task() {
        // The values sit at edges: negative numbers, Integer.MIN_VALUE, a map key above the int
        // range, and non-ASCII text.
        TaskAttender attender = new TaskAttender();
        attender.setReply("收到");
        attender.setAlertTime(-300);
        attender.setIsHost(true);
        TreeMap<Long, TaskAttender> attenders = new TreeMap<>();
        attenders.put(1L << 40, attender);
        Task task = new Task();
        task.setId(-7);
        task.setContent("会议 at 9");
        task.setOrgType(Integer.MIN_VALUE);
        task.setAttenders(attenders);
        return task;
    }

    private static byte[] pack(Packable struct) {
        // The buffer is exactly size() bytes, so the position check after packData fails if size()
        // and the bytes written differ.
        byte[] data = new byte[struct.size()];
        PackBuffer out = new PackBuffer();
        out.setOutBuffer(data);
        struct.packData(out);
        assertEquals(data.length, out.getPosition());
        return data;
    }

    private static int unpackError(Packable struct, byte[] data) {
        PackBuffer in = new PackBuffer();
        in.setInBuffer(data);
        try {
            struct.unpackData(in);
        } catch (PackException e) {
            return e.code;
        }
        // Reached only when unpacking raised nothing, which fails the test.
        fail("unpacked");
        return 0;
    }

    @Test
    public void structWithMapOfStructsFillsItsSizeAndReadsBack() throws PackException {
        byte[] data = pack(task());

        Task read = new Task();
        PackBuffer in = new PackBuffer();
        in.setInBuffer(data);
        read.unpackData(in);

        assertEquals(data.length, in.getPosition());
        assertEquals(-7, read.getId());
        assertEquals("会议 at 9", read.getContent());
        assertEquals(Integer.MIN_VALUE, read.getOrgType());
        TaskAttender attender = read.getAttenders().get(1L << 40);
        assertEquals("收到", attender.getReply());
        assertEquals(-300, attender.getAlertTime());
        // The mobile attenders map was never set, yet it reads back as an empty map.
        assertEquals(0, read.getMobileAttenders().size());
    }

    @Test
    public void fieldsOfANewerSenderAreSkipped() throws PackException {
        // Hand-built bytes for a sender with five fields, of which MoneyCo knows the first four;
        // the array is cut to what was written, so the read must end exactly at its end.
        byte[] data = new byte[64];
        PackBuffer out = new PackBuffer();
        out.setOutBuffer(data);
        out.putByte((byte) 5);
        out.putByte((byte) 3);
        out.putString("base");
        out.putByte((byte) 3);
        out.putString("12.5");
        out.putByte((byte) 3);
        out.putString("");
        out.putByte((byte) 1);
        out.putBoolean(false);
        // unknown fifth field: map<long, list<string>>
        out.putByte((byte) 5);
        out.putByte((byte) 2);
        out.putByte((byte) 4);
        out.putByte((byte) 3);
        out.putInt(1);
        out.putLong(-1);
        out.putInt(2);
        out.putString("a");
        out.putString("bc");
        data = Arrays.copyOf(data, out.getPosition());

        MoneyCo money = new MoneyCo();
        PackBuffer in = new PackBuffer();
        in.setInBuffer(data);
        money.unpackData(in);

        assertEquals(data.length, in.getPosition());
        assertEquals("12.5", money.getMoney());
        assertFalse(money.getIfDisplay());
    }

    @Test
    public void truncatedBodyIsALengthErrorAndWrongTagATypeError() {
        byte[] data = pack(task());
        // Dropping the last byte of a valid Task must give code 3, and the six bytes below, whose
        // tag does not fit MoneyCo, must give code 5.
        assertEquals(3, unpackError(new Task(), Arrays.copyOf(data, data.length - 1)));

        byte[] money = {2, 2, 4, 3, 1, '1'};
        assertEquals(5, unpackError(new MoneyCo(), money));
    }
}
