/*
 * Round-trips an AddMaterialReq through its wire bytes. It checks that equality, a set field, the
 * descriptor's full name and an unset enum field all come through parsing.
 */
package bellenor.cz.ugc.mvp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The kept generated protocol class loads its descriptor and round-trips a message. */
public class MvpCzUgcTest {
    @Test
    public void addMaterialRequestRoundTrips() throws Exception {
        MvpCzUgc.AddMaterialReq req = MvpCzUgc.AddMaterialReq.newBuilder()
                .setBizID("orange").setPhoneNo("13800000000").setCourseCategory(3).build();

        MvpCzUgc.AddMaterialReq back = MvpCzUgc.AddMaterialReq.parseFrom(req.toByteArray());

        assertEquals(req, back);
        assertEquals("13800000000", back.getPhoneNo());
        assertEquals("xplan.cz.ugc.mvp.AddMaterialReq", back.getDescriptorForType().getFullName());
        // The material source type is never set on the builder, so the parsed message reports the
        // enum's default value.
        assertEquals(UgcSubmissionManagement.MaterialSourceType.InvalidMaterialSourceType,
                back.getMaterialSourceType());
    }
}
