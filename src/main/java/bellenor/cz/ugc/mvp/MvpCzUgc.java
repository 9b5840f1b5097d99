package bellenor.cz.ugc.mvp;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class MvpCzUgc {

    private MvpCzUgc() {
    }

    private static final Descriptors.Descriptor internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistReq_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistReq_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistRsp_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistRsp_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_bellenor_cz_ugc_mvp_AddMaterialReq_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bellenor_cz_ugc_mvp_AddMaterialReq_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_bellenor_cz_ugc_mvp_AddMaterialRsp_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bellenor_cz_ugc_mvp_AddMaterialRsp_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_bellenor_cz_ugc_mvp_GetUserInfoReq_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bellenor_cz_ugc_mvp_GetUserInfoReq_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_bellenor_cz_ugc_mvp_GetUserInfoRsp_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bellenor_cz_ugc_mvp_GetUserInfoRsp_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    // Builds the file descriptor from its serialized form and the accessor tables of every message.
    static {
        String[] descriptorData = {"\n!xplan/cz/ugc/mvp/mvp_cz_ugc.proto\u0012\u0010xplan.cz.ugc.mvp\u001a0xplan/cz/ugc/mvp/ugc_submission_management.proto\"6\n\u0014CheckPhoneNoExistReq\u0012\r\n\u0005BizID\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007PhoneNo\u0018\u0002 \u0001(\t\"%\n\u0014CheckPhoneNoExistRsp\u0012\r\n\u0005Exist\u0018\u0001 \u0001(\b\"\u0087\u0002\n\u000eAddMaterialReq\u0012\r\n\u0005BizID\u0018\u0001 \u0001(\t\u0012\u0010\n\bUsername\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007PhoneNo\u0018\u0003 \u0001(\t\u0012\u0010\n\bVideoUrl\u0018\u0004 \u0001(\t\u0012@\n\u0012MaterialSourceType\u0018\u0005 \u0001(\u000e2$.xplan.cz.ugc.mvp.MaterialSourceType\u0012\u0015\n\rMaterialTitle\u0018\u0006 \u0001(\t\u0012\u0016\n\u000eMaterialAuthor\u0018\u0007 \u0001(\t\u0012\u000e",
                "\n\u0006Studio\u0018\b \u0001(\t\u0012\u0016\n\u000eCourseCategory\u0018\t \u0001(\u0005\u0012\u0018\n\u0010MaterialDuration\u0018\n \u0001(\u0005\",\n\u000eAddMaterialRsp\u0012\r\n\u0005RCode\u0018\u0001 \u0001(\u0005\u0012\u000b\n\u0003Msg\u0018\u0002 \u0001(\t\"B\n\u000eGetUserInfoReq\u0012\r\n\u0005BizID\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007PhoneNo\u0018\u0002 \u0001(\t\u0012\u0010\n\bBlurInfo\u0018\u0003 \u0001(\b\"_\n\u000eGetUserInfoRsp\u0012\u000f\n\u0007PhoneNo\u0018\u0001 \u0001(\t\u0012\u0010\n\bRealName\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006IDCard\u0018\u0003 \u0001(\t\u0012\r\n\u0005RCode\u0018\u0004 \u0001(\u0005\u0012\u000b\n\u0003Msg\u0018\u0005 \u0001(\t2f\n\u000fMVPCZUgcService\u0012S\n\u000bAddMaterial\u0012 .xplan.cz.ugc.mvp.AddMaterialReq\u001a .xplan.cz.ugc.mvp.AddMaterialRsp\"\0B6Z4vcs.src.example/d",
                "emeter/protocol/bellenor/cz/ugc/mvpb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{UgcSubmissionManagement.getDescriptor()}, assigner);
        internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistReq_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistReq_descriptor,
                new String[]{"BizID", "PhoneNo"});
        internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistRsp_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistRsp_descriptor,
                new String[]{"Exist"});
        internal_static_bellenor_cz_ugc_mvp_AddMaterialReq_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_bellenor_cz_ugc_mvp_AddMaterialReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bellenor_cz_ugc_mvp_AddMaterialReq_descriptor,
                new String[]{"BizID", "Username", "PhoneNo", "VideoUrl", "MaterialSourceType", "MaterialTitle",
                        "MaterialAuthor", "Studio", "CourseCategory", "MaterialDuration"});
        internal_static_bellenor_cz_ugc_mvp_AddMaterialRsp_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_bellenor_cz_ugc_mvp_AddMaterialRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bellenor_cz_ugc_mvp_AddMaterialRsp_descriptor,
                new String[]{"RCode", "Msg"});
        internal_static_bellenor_cz_ugc_mvp_GetUserInfoReq_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_bellenor_cz_ugc_mvp_GetUserInfoReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bellenor_cz_ugc_mvp_GetUserInfoReq_descriptor,
                new String[]{"BizID", "PhoneNo", "BlurInfo"});
        internal_static_bellenor_cz_ugc_mvp_GetUserInfoRsp_descriptor = getDescriptor().getMessageTypes().get(5);
        internal_static_bellenor_cz_ugc_mvp_GetUserInfoRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bellenor_cz_ugc_mvp_GetUserInfoRsp_descriptor,
                new String[]{"PhoneNo", "RealName", "IDCard", "RCode", "Msg"});
        UgcSubmissionManagement.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface CheckPhoneNoExistReqOrBuilder extends
            MessageOrBuilder {

        String getBizID();

        ByteString
        getBizIDBytes();

        String getPhoneNo();

        ByteString
        getPhoneNoBytes();
    }

    /**
     * Protobuf type {@code bellenor.cz.ugc.mvp.CheckPhoneNoExistReq}
     */
    public static final class CheckPhoneNoExistReq extends
            GeneratedMessageV3 implements
            CheckPhoneNoExistReqOrBuilder {
        public static final int BIZID_FIELD_NUMBER = 1;
        public static final int PHONENO_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final CheckPhoneNoExistReq DEFAULT_INSTANCE = new CheckPhoneNoExistReq();
        private static final Parser<CheckPhoneNoExistReq>
                PARSER = new AbstractParser<CheckPhoneNoExistReq>() {
            @Override
            public CheckPhoneNoExistReq parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new CheckPhoneNoExistReq(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object bizID_;
        private volatile Object phoneNo_;

        // Use CheckPhoneNoExistReq.newBuilder() to construct.
        private CheckPhoneNoExistReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private CheckPhoneNoExistReq() {
            bizID_ = "";
            phoneNo_ = "";
        }

        private CheckPhoneNoExistReq(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            bizID_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            phoneNo_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static CheckPhoneNoExistReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CheckPhoneNoExistReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CheckPhoneNoExistReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CheckPhoneNoExistReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CheckPhoneNoExistReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static CheckPhoneNoExistReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CheckPhoneNoExistReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static CheckPhoneNoExistReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CheckPhoneNoExistReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static CheckPhoneNoExistReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CheckPhoneNoExistReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistReq_descriptor;
        }

        public static Parser<CheckPhoneNoExistReq> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CheckPhoneNoExistReq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public CheckPhoneNoExistReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getBizID() {
            Object ref = bizID_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                bizID_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getBizIDBytes() {
            Object ref = bizID_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                bizID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getPhoneNo() {
            Object ref = phoneNo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                phoneNo_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getPhoneNoBytes() {
            Object ref = phoneNo_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                phoneNo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CheckPhoneNoExistReq.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getBizIDBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, bizID_);
            }
            if (!getPhoneNoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, phoneNo_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getBizIDBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, bizID_);
            }
            if (!getPhoneNoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, phoneNo_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CheckPhoneNoExistReq)) {
                return super.equals(obj);
            }
            CheckPhoneNoExistReq other = (CheckPhoneNoExistReq) obj;

            if (!getBizID()
                    .equals(other.getBizID())) return false;
            if (!getPhoneNo()
                    .equals(other.getPhoneNo())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + BIZID_FIELD_NUMBER;
            hash = (53 * hash) + getBizID()
                    .hashCode();
            hash = (37 * hash) + PHONENO_FIELD_NUMBER;
            hash = (53 * hash) + getPhoneNo()
                    .hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Parser<CheckPhoneNoExistReq> getParserForType() {
            return PARSER;
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Protobuf type {@code bellenor.cz.ugc.mvp.CheckPhoneNoExistReq}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                CheckPhoneNoExistReqOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistReq_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistReq_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(CheckPhoneNoExistReq.class, CheckPhoneNoExistReq.Builder.class);
            }

            private Object bizID_ = "";

            private Object phoneNo_ = "";

            // Construct using MvpCzUgc.CheckPhoneNoExistReq.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                bizID_ = "";

                phoneNo_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistReq_descriptor;
            }

            @Override
            public CheckPhoneNoExistReq getDefaultInstanceForType() {
                return CheckPhoneNoExistReq.getDefaultInstance();
            }

            @Override
            public CheckPhoneNoExistReq build() {
                CheckPhoneNoExistReq result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public CheckPhoneNoExistReq buildPartial() {
                CheckPhoneNoExistReq result = new CheckPhoneNoExistReq(this);
                result.bizID_ = bizID_;
                result.phoneNo_ = phoneNo_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CheckPhoneNoExistReq) {
                    return mergeFrom((CheckPhoneNoExistReq) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(CheckPhoneNoExistReq other) {
                if (other == CheckPhoneNoExistReq.getDefaultInstance()) return this;
                if (!other.getBizID().isEmpty()) {
                    bizID_ = other.bizID_;
                    onChanged();
                }
                if (!other.getPhoneNo().isEmpty()) {
                    phoneNo_ = other.phoneNo_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                CheckPhoneNoExistReq parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CheckPhoneNoExistReq) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public String getBizID() {
                Object ref = bizID_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    bizID_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getBizIDBytes() {
                Object ref = bizID_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    bizID_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setBizID(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                bizID_ = value;
                onChanged();
                return this;
            }

            public Builder clearBizID() {
                bizID_ = CheckPhoneNoExistReq.getDefaultInstance().getBizID();
                onChanged();
                return this;
            }

            public Builder setBizIDBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                bizID_ = value;
                onChanged();
                return this;
            }

            @Override
            public String getPhoneNo() {
                Object ref = phoneNo_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    phoneNo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getPhoneNoBytes() {
                Object ref = phoneNo_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    phoneNo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPhoneNo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                phoneNo_ = value;
                onChanged();
                return this;
            }

            public Builder clearPhoneNo() {
                phoneNo_ = CheckPhoneNoExistReq.getDefaultInstance().getPhoneNo();
                onChanged();
                return this;
            }

            public Builder setPhoneNoBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                phoneNo_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface CheckPhoneNoExistRspOrBuilder extends
            MessageOrBuilder {

        boolean getExist();
    }

    /**
     * Protobuf type {@code bellenor.cz.ugc.mvp.CheckPhoneNoExistRsp}
     */
    public static final class CheckPhoneNoExistRsp extends
            GeneratedMessageV3 implements
            CheckPhoneNoExistRspOrBuilder {
        public static final int EXIST_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final CheckPhoneNoExistRsp DEFAULT_INSTANCE = new CheckPhoneNoExistRsp();
        private static final Parser<CheckPhoneNoExistRsp>
                PARSER = new AbstractParser<CheckPhoneNoExistRsp>() {
            @Override
            public CheckPhoneNoExistRsp parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new CheckPhoneNoExistRsp(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private boolean exist_;

        // Use CheckPhoneNoExistRsp.newBuilder() to construct.
        private CheckPhoneNoExistRsp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private CheckPhoneNoExistRsp() {
            exist_ = false;
        }

        private CheckPhoneNoExistRsp(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {

                            exist_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static CheckPhoneNoExistRsp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CheckPhoneNoExistRsp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CheckPhoneNoExistRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CheckPhoneNoExistRsp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CheckPhoneNoExistRsp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static CheckPhoneNoExistRsp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CheckPhoneNoExistRsp parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static CheckPhoneNoExistRsp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CheckPhoneNoExistRsp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static CheckPhoneNoExistRsp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CheckPhoneNoExistRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistRsp_descriptor;
        }

        public static Parser<CheckPhoneNoExistRsp> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CheckPhoneNoExistRsp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public CheckPhoneNoExistRsp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean getExist() {
            return exist_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CheckPhoneNoExistRsp.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (exist_ != false) {
                output.writeBool(1, exist_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (exist_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(1, exist_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CheckPhoneNoExistRsp)) {
                return super.equals(obj);
            }
            CheckPhoneNoExistRsp other = (CheckPhoneNoExistRsp) obj;

            if (getExist()
                    != other.getExist()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + EXIST_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getExist());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Parser<CheckPhoneNoExistRsp> getParserForType() {
            return PARSER;
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Protobuf type {@code bellenor.cz.ugc.mvp.CheckPhoneNoExistRsp}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                CheckPhoneNoExistRspOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistRsp_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistRsp_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(CheckPhoneNoExistRsp.class, CheckPhoneNoExistRsp.Builder.class);
            }

            private boolean exist_;

            // Construct using MvpCzUgc.CheckPhoneNoExistRsp.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                exist_ = false;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_CheckPhoneNoExistRsp_descriptor;
            }

            @Override
            public CheckPhoneNoExistRsp getDefaultInstanceForType() {
                return CheckPhoneNoExistRsp.getDefaultInstance();
            }

            @Override
            public CheckPhoneNoExistRsp build() {
                CheckPhoneNoExistRsp result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public CheckPhoneNoExistRsp buildPartial() {
                CheckPhoneNoExistRsp result = new CheckPhoneNoExistRsp(this);
                result.exist_ = exist_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CheckPhoneNoExistRsp) {
                    return mergeFrom((CheckPhoneNoExistRsp) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(CheckPhoneNoExistRsp other) {
                if (other == CheckPhoneNoExistRsp.getDefaultInstance()) return this;
                if (other.getExist() != false) {
                    setExist(other.getExist());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                CheckPhoneNoExistRsp parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CheckPhoneNoExistRsp) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Builder setExist(boolean value) {

                exist_ = value;
                onChanged();
                return this;
            }

            public Builder clearExist() {

                exist_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean getExist() {
                return exist_;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface AddMaterialReqOrBuilder extends
            MessageOrBuilder {

        String getBizID();

        ByteString
        getBizIDBytes();

        String getUsername();

        ByteString
        getUsernameBytes();

        String getPhoneNo();

        ByteString
        getPhoneNoBytes();

        String getVideoUrl();

        ByteString
        getVideoUrlBytes();

        int getMaterialSourceTypeValue();

        UgcSubmissionManagement.MaterialSourceType getMaterialSourceType();

        String getMaterialTitle();

        ByteString
        getMaterialTitleBytes();

        String getMaterialAuthor();

        ByteString
        getMaterialAuthorBytes();

        String getStudio();

        ByteString
        getStudioBytes();

        int getCourseCategory();

        int getMaterialDuration();
    }

    /**
     * Protobuf type {@code bellenor.cz.ugc.mvp.AddMaterialReq}
     */
    public static final class AddMaterialReq extends
            GeneratedMessageV3 implements
            AddMaterialReqOrBuilder {
        public static final int BIZID_FIELD_NUMBER = 1;
        public static final int USERNAME_FIELD_NUMBER = 2;
        public static final int PHONENO_FIELD_NUMBER = 3;
        public static final int VIDEOURL_FIELD_NUMBER = 4;
        public static final int MATERIALSOURCETYPE_FIELD_NUMBER = 5;
        public static final int MATERIALTITLE_FIELD_NUMBER = 6;
        public static final int MATERIALAUTHOR_FIELD_NUMBER = 7;
        public static final int STUDIO_FIELD_NUMBER = 8;
        public static final int COURSECATEGORY_FIELD_NUMBER = 9;
        public static final int MATERIALDURATION_FIELD_NUMBER = 10;
        private static final long serialVersionUID = 0L;
        private static final AddMaterialReq DEFAULT_INSTANCE;
        private static final Parser<AddMaterialReq>
                PARSER = new AbstractParser<AddMaterialReq>() {
            @Override
            public AddMaterialReq parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AddMaterialReq(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object bizID_;
        private volatile Object username_;
        private volatile Object phoneNo_;
        private volatile Object videoUrl_;
        private int materialSourceType_;
        private volatile Object materialTitle_;
        private volatile Object materialAuthor_;
        private volatile Object studio_;
        private int courseCategory_;
        private int materialDuration_;

        // Use AddMaterialReq.newBuilder() to construct.
        private AddMaterialReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AddMaterialReq() {
            bizID_ = "";
            username_ = "";
            phoneNo_ = "";
            videoUrl_ = "";
            materialSourceType_ = 0;
            materialTitle_ = "";
            materialAuthor_ = "";
            studio_ = "";
            courseCategory_ = 0;
            materialDuration_ = 0;
        }

        private AddMaterialReq(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            bizID_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            username_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            phoneNo_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            videoUrl_ = s;
                            break;
                        }
                        case 40: {
                            int rawValue = input.readEnum();

                            materialSourceType_ = rawValue;
                            break;
                        }
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            materialTitle_ = s;
                            break;
                        }
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            materialAuthor_ = s;
                            break;
                        }
                        case 66: {
                            String s = input.readStringRequireUtf8();

                            studio_ = s;
                            break;
                        }
                        case 72: {

                            courseCategory_ = input.readInt32();
                            break;
                        }
                        case 80: {

                            materialDuration_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static AddMaterialReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AddMaterialReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AddMaterialReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AddMaterialReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AddMaterialReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static AddMaterialReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AddMaterialReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static AddMaterialReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AddMaterialReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static AddMaterialReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AddMaterialReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_AddMaterialReq_descriptor;
        }

        public static Parser<AddMaterialReq> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AddMaterialReq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public AddMaterialReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getBizID() {
            Object ref = bizID_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                bizID_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getBizIDBytes() {
            Object ref = bizID_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                bizID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getUsername() {
            Object ref = username_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                username_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getUsernameBytes() {
            Object ref = username_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                username_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getPhoneNo() {
            Object ref = phoneNo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                phoneNo_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getPhoneNoBytes() {
            Object ref = phoneNo_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                phoneNo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getVideoUrl() {
            Object ref = videoUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                videoUrl_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getVideoUrlBytes() {
            Object ref = videoUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                videoUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getMaterialSourceTypeValue() {
            return materialSourceType_;
        }

        @Override
        public UgcSubmissionManagement.MaterialSourceType getMaterialSourceType() {
            UgcSubmissionManagement.MaterialSourceType result = UgcSubmissionManagement.MaterialSourceType
                    .valueOf(materialSourceType_);
            return result == null ? UgcSubmissionManagement.MaterialSourceType.UNRECOGNIZED : result;
        }

        @Override
        public String getMaterialTitle() {
            Object ref = materialTitle_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                materialTitle_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getMaterialTitleBytes() {
            Object ref = materialTitle_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                materialTitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getMaterialAuthor() {
            Object ref = materialAuthor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                materialAuthor_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getMaterialAuthorBytes() {
            Object ref = materialAuthor_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                materialAuthor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getStudio() {
            Object ref = studio_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                studio_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getStudioBytes() {
            Object ref = studio_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                studio_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getCourseCategory() {
            return courseCategory_;
        }

        @Override
        public int getMaterialDuration() {
            return materialDuration_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_AddMaterialReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AddMaterialReq.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getBizIDBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, bizID_);
            }
            if (!getUsernameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, username_);
            }
            if (!getPhoneNoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, phoneNo_);
            }
            if (!getVideoUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, videoUrl_);
            }
            if (materialSourceType_ != UgcSubmissionManagement.MaterialSourceType.InvalidMaterialSourceType.getNumber()) {
                output.writeEnum(5, materialSourceType_);
            }
            if (!getMaterialTitleBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, materialTitle_);
            }
            if (!getMaterialAuthorBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, materialAuthor_);
            }
            if (!getStudioBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, studio_);
            }
            if (courseCategory_ != 0) {
                output.writeInt32(9, courseCategory_);
            }
            if (materialDuration_ != 0) {
                output.writeInt32(10, materialDuration_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getBizIDBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, bizID_);
            }
            if (!getUsernameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, username_);
            }
            if (!getPhoneNoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, phoneNo_);
            }
            if (!getVideoUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, videoUrl_);
            }
            if (materialSourceType_ != UgcSubmissionManagement.MaterialSourceType.InvalidMaterialSourceType.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(5, materialSourceType_);
            }
            if (!getMaterialTitleBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, materialTitle_);
            }
            if (!getMaterialAuthorBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, materialAuthor_);
            }
            if (!getStudioBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(8, studio_);
            }
            if (courseCategory_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(9, courseCategory_);
            }
            if (materialDuration_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(10, materialDuration_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AddMaterialReq)) {
                return super.equals(obj);
            }
            AddMaterialReq other = (AddMaterialReq) obj;

            if (!getBizID()
                    .equals(other.getBizID())) return false;
            if (!getUsername()
                    .equals(other.getUsername())) return false;
            if (!getPhoneNo()
                    .equals(other.getPhoneNo())) return false;
            if (!getVideoUrl()
                    .equals(other.getVideoUrl())) return false;
            if (materialSourceType_ != other.materialSourceType_) return false;
            if (!getMaterialTitle()
                    .equals(other.getMaterialTitle())) return false;
            if (!getMaterialAuthor()
                    .equals(other.getMaterialAuthor())) return false;
            if (!getStudio()
                    .equals(other.getStudio())) return false;
            if (getCourseCategory()
                    != other.getCourseCategory()) return false;
            if (getMaterialDuration()
                    != other.getMaterialDuration()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + BIZID_FIELD_NUMBER;
            hash = (53 * hash) + getBizID()
                    .hashCode();
            hash = (37 * hash) + USERNAME_FIELD_NUMBER;
            hash = (53 * hash) + getUsername()
                    .hashCode();
            hash = (37 * hash) + PHONENO_FIELD_NUMBER;
            hash = (53 * hash) + getPhoneNo()
                    .hashCode();
            hash = (37 * hash) + VIDEOURL_FIELD_NUMBER;
            hash = (53 * hash) + getVideoUrl()
                    .hashCode();
            hash = (37 * hash) + MATERIALSOURCETYPE_FIELD_NUMBER;
            hash = (53 * hash) + materialSourceType_;
            hash = (37 * hash) + MATERIALTITLE_FIELD_NUMBER;
            hash = (53 * hash) + getMaterialTitle()
                    .hashCode();
            hash = (37 * hash) + MATERIALAUTHOR_FIELD_NUMBER;
            hash = (53 * hash) + getMaterialAuthor()
                    .hashCode();
            hash = (37 * hash) + STUDIO_FIELD_NUMBER;
            hash = (53 * hash) + getStudio()
                    .hashCode();
            hash = (37 * hash) + COURSECATEGORY_FIELD_NUMBER;
            hash = (53 * hash) + getCourseCategory();
            hash = (37 * hash) + MATERIALDURATION_FIELD_NUMBER;
            hash = (53 * hash) + getMaterialDuration();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Parser<AddMaterialReq> getParserForType() {
            return PARSER;
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        static {
            DEFAULT_INSTANCE = new AddMaterialReq();
        }

        /**
         * Protobuf type {@code bellenor.cz.ugc.mvp.AddMaterialReq}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                AddMaterialReqOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_AddMaterialReq_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_AddMaterialReq_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(AddMaterialReq.class, AddMaterialReq.Builder.class);
            }

            private Object bizID_ = "";

            private Object username_ = "";

            private Object phoneNo_ = "";

            private Object videoUrl_ = "";

            private int materialSourceType_ = 0;

            private Object materialTitle_ = "";

            private Object materialAuthor_ = "";

            private Object studio_ = "";

            private int courseCategory_;

            private int materialDuration_;

            // Construct using MvpCzUgc.AddMaterialReq.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                bizID_ = "";

                username_ = "";

                phoneNo_ = "";

                videoUrl_ = "";

                materialSourceType_ = 0;

                materialTitle_ = "";

                materialAuthor_ = "";

                studio_ = "";

                courseCategory_ = 0;

                materialDuration_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_AddMaterialReq_descriptor;
            }

            @Override
            public AddMaterialReq getDefaultInstanceForType() {
                return AddMaterialReq.getDefaultInstance();
            }

            @Override
            public AddMaterialReq build() {
                AddMaterialReq result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AddMaterialReq buildPartial() {
                AddMaterialReq result = new AddMaterialReq(this);
                result.bizID_ = bizID_;
                result.username_ = username_;
                result.phoneNo_ = phoneNo_;
                result.videoUrl_ = videoUrl_;
                result.materialSourceType_ = materialSourceType_;
                result.materialTitle_ = materialTitle_;
                result.materialAuthor_ = materialAuthor_;
                result.studio_ = studio_;
                result.courseCategory_ = courseCategory_;
                result.materialDuration_ = materialDuration_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AddMaterialReq) {
                    return mergeFrom((AddMaterialReq) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AddMaterialReq other) {
                if (other == AddMaterialReq.getDefaultInstance()) return this;
                if (!other.getBizID().isEmpty()) {
                    bizID_ = other.bizID_;
                    onChanged();
                }
                if (!other.getUsername().isEmpty()) {
                    username_ = other.username_;
                    onChanged();
                }
                if (!other.getPhoneNo().isEmpty()) {
                    phoneNo_ = other.phoneNo_;
                    onChanged();
                }
                if (!other.getVideoUrl().isEmpty()) {
                    videoUrl_ = other.videoUrl_;
                    onChanged();
                }
                if (other.materialSourceType_ != 0) {
                    setMaterialSourceTypeValue(other.getMaterialSourceTypeValue());
                }
                if (!other.getMaterialTitle().isEmpty()) {
                    materialTitle_ = other.materialTitle_;
                    onChanged();
                }
                if (!other.getMaterialAuthor().isEmpty()) {
                    materialAuthor_ = other.materialAuthor_;
                    onChanged();
                }
                if (!other.getStudio().isEmpty()) {
                    studio_ = other.studio_;
                    onChanged();
                }
                if (other.getCourseCategory() != 0) {
                    setCourseCategory(other.getCourseCategory());
                }
                if (other.getMaterialDuration() != 0) {
                    setMaterialDuration(other.getMaterialDuration());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AddMaterialReq parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AddMaterialReq) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public String getBizID() {
                Object ref = bizID_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    bizID_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getBizIDBytes() {
                Object ref = bizID_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    bizID_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setBizID(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                bizID_ = value;
                onChanged();
                return this;
            }

            public Builder clearBizID() {
                bizID_ = AddMaterialReq.getDefaultInstance().getBizID();
                onChanged();
                return this;
            }

            public Builder setBizIDBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                bizID_ = value;
                onChanged();
                return this;
            }

            @Override
            public String getUsername() {
                Object ref = username_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    username_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getUsernameBytes() {
                Object ref = username_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    username_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setUsername(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                username_ = value;
                onChanged();
                return this;
            }

            public Builder clearUsername() {
                username_ = AddMaterialReq.getDefaultInstance().getUsername();
                onChanged();
                return this;
            }

            public Builder setUsernameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                username_ = value;
                onChanged();
                return this;
            }

            @Override
            public String getPhoneNo() {
                Object ref = phoneNo_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    phoneNo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getPhoneNoBytes() {
                Object ref = phoneNo_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    phoneNo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPhoneNo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                phoneNo_ = value;
                onChanged();
                return this;
            }

            public Builder clearPhoneNo() {
                phoneNo_ = AddMaterialReq.getDefaultInstance().getPhoneNo();
                onChanged();
                return this;
            }

            public Builder setPhoneNoBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                phoneNo_ = value;
                onChanged();
                return this;
            }

            @Override
            public String getVideoUrl() {
                Object ref = videoUrl_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    videoUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getVideoUrlBytes() {
                Object ref = videoUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    videoUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setVideoUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                videoUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearVideoUrl() {
                videoUrl_ = AddMaterialReq.getDefaultInstance().getVideoUrl();
                onChanged();
                return this;
            }

            public Builder setVideoUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                videoUrl_ = value;
                onChanged();
                return this;
            }

            @Override
            public int getMaterialSourceTypeValue() {
                return materialSourceType_;
            }

            public Builder setMaterialSourceTypeValue(int value) {
                materialSourceType_ = value;
                onChanged();
                return this;
            }

            @Override
            public UgcSubmissionManagement.MaterialSourceType getMaterialSourceType() {
                UgcSubmissionManagement.MaterialSourceType result = UgcSubmissionManagement.MaterialSourceType
                        .valueOf(materialSourceType_);
                return result == null ? UgcSubmissionManagement.MaterialSourceType.UNRECOGNIZED : result;
            }

            public Builder setMaterialSourceType(UgcSubmissionManagement.MaterialSourceType value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                materialSourceType_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearMaterialSourceType() {

                materialSourceType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getMaterialTitle() {
                Object ref = materialTitle_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    materialTitle_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getMaterialTitleBytes() {
                Object ref = materialTitle_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    materialTitle_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setMaterialTitle(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                materialTitle_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaterialTitle() {
                materialTitle_ = AddMaterialReq.getDefaultInstance().getMaterialTitle();
                onChanged();
                return this;
            }

            public Builder setMaterialTitleBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                materialTitle_ = value;
                onChanged();
                return this;
            }

            @Override
            public String getMaterialAuthor() {
                Object ref = materialAuthor_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    materialAuthor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getMaterialAuthorBytes() {
                Object ref = materialAuthor_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    materialAuthor_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setMaterialAuthor(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                materialAuthor_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaterialAuthor() {
                materialAuthor_ = AddMaterialReq.getDefaultInstance().getMaterialAuthor();
                onChanged();
                return this;
            }

            public Builder setMaterialAuthorBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                materialAuthor_ = value;
                onChanged();
                return this;
            }

            @Override
            public String getStudio() {
                Object ref = studio_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    studio_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getStudioBytes() {
                Object ref = studio_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    studio_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setStudio(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                studio_ = value;
                onChanged();
                return this;
            }

            public Builder clearStudio() {
                studio_ = AddMaterialReq.getDefaultInstance().getStudio();
                onChanged();
                return this;
            }

            public Builder setStudioBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                studio_ = value;
                onChanged();
                return this;
            }

            @Override
            public int getCourseCategory() {
                return courseCategory_;
            }

            public Builder setCourseCategory(int value) {

                courseCategory_ = value;
                onChanged();
                return this;
            }

            public Builder clearCourseCategory() {

                courseCategory_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getMaterialDuration() {
                return materialDuration_;
            }

            public Builder setMaterialDuration(int value) {

                materialDuration_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaterialDuration() {

                materialDuration_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface AddMaterialRspOrBuilder extends
            MessageOrBuilder {

        int getRCode();

        String getMsg();

        ByteString
        getMsgBytes();
    }

    /**
     * Protobuf type {@code bellenor.cz.ugc.mvp.AddMaterialRsp}
     */
    public static final class AddMaterialRsp extends
            GeneratedMessageV3 implements
            AddMaterialRspOrBuilder {
        public static final int RCODE_FIELD_NUMBER = 1;
        public static final int MSG_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final AddMaterialRsp DEFAULT_INSTANCE = new AddMaterialRsp();
        private static final Parser<AddMaterialRsp>
                PARSER = new AbstractParser<AddMaterialRsp>() {
            @Override
            public AddMaterialRsp parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AddMaterialRsp(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int rCode_;
        private volatile Object msg_;

        // Use AddMaterialRsp.newBuilder() to construct.
        private AddMaterialRsp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AddMaterialRsp() {
            rCode_ = 0;
            msg_ = "";
        }

        private AddMaterialRsp(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {

                            rCode_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            msg_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static AddMaterialRsp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AddMaterialRsp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AddMaterialRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AddMaterialRsp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AddMaterialRsp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static AddMaterialRsp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AddMaterialRsp parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static AddMaterialRsp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AddMaterialRsp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static AddMaterialRsp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AddMaterialRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_AddMaterialRsp_descriptor;
        }

        public static Parser<AddMaterialRsp> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AddMaterialRsp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public AddMaterialRsp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getRCode() {
            return rCode_;
        }

        @Override
        public String getMsg() {
            Object ref = msg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                msg_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getMsgBytes() {
            Object ref = msg_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                msg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_AddMaterialRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AddMaterialRsp.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (rCode_ != 0) {
                output.writeInt32(1, rCode_);
            }
            if (!getMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, msg_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (rCode_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, rCode_);
            }
            if (!getMsgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, msg_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AddMaterialRsp)) {
                return super.equals(obj);
            }
            AddMaterialRsp other = (AddMaterialRsp) obj;

            if (getRCode()
                    != other.getRCode()) return false;
            if (!getMsg()
                    .equals(other.getMsg())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + RCODE_FIELD_NUMBER;
            hash = (53 * hash) + getRCode();
            hash = (37 * hash) + MSG_FIELD_NUMBER;
            hash = (53 * hash) + getMsg()
                    .hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Parser<AddMaterialRsp> getParserForType() {
            return PARSER;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Protobuf type {@code bellenor.cz.ugc.mvp.AddMaterialRsp}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                AddMaterialRspOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_AddMaterialRsp_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_AddMaterialRsp_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(AddMaterialRsp.class, AddMaterialRsp.Builder.class);
            }

            private int rCode_;

            private Object msg_ = "";

            // Construct using MvpCzUgc.AddMaterialRsp.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                rCode_ = 0;

                msg_ = "";

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_AddMaterialRsp_descriptor;
            }

            public AddMaterialRsp getDefaultInstanceForType() {
                return AddMaterialRsp.getDefaultInstance();
            }

            public AddMaterialRsp build() {
                AddMaterialRsp result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public AddMaterialRsp buildPartial() {
                AddMaterialRsp result = new AddMaterialRsp(this);
                result.rCode_ = rCode_;
                result.msg_ = msg_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof AddMaterialRsp) {
                    return mergeFrom((AddMaterialRsp) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AddMaterialRsp other) {
                if (other == AddMaterialRsp.getDefaultInstance()) return this;
                if (other.getRCode() != 0) {
                    setRCode(other.getRCode());
                }
                if (!other.getMsg().isEmpty()) {
                    msg_ = other.msg_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AddMaterialRsp parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AddMaterialRsp) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getRCode() {
                return rCode_;
            }

            public Builder setRCode(int value) {

                rCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearRCode() {

                rCode_ = 0;
                onChanged();
                return this;
            }

            public String getMsg() {
                Object ref = msg_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    msg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getMsgBytes() {
                Object ref = msg_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    msg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setMsg(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                msg_ = value;
                onChanged();
                return this;
            }

            public Builder clearMsg() {
                msg_ = AddMaterialRsp.getDefaultInstance().getMsg();
                onChanged();
                return this;
            }

            public Builder setMsgBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                msg_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface GetUserInfoReqOrBuilder extends
            MessageOrBuilder {

        String getBizID();

        ByteString
        getBizIDBytes();

        String getPhoneNo();

        ByteString
        getPhoneNoBytes();

        boolean getBlurInfo();
    }

    /**
     * Protobuf type {@code bellenor.cz.ugc.mvp.GetUserInfoReq}
     */
    public static final class GetUserInfoReq extends
            GeneratedMessageV3 implements
            GetUserInfoReqOrBuilder {
        public static final int BIZID_FIELD_NUMBER = 1;
        public static final int PHONENO_FIELD_NUMBER = 2;
        public static final int BLURINFO_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final GetUserInfoReq DEFAULT_INSTANCE;
        private static final Parser<GetUserInfoReq>
                PARSER = new AbstractParser<GetUserInfoReq>() {
            @Override
            public GetUserInfoReq parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GetUserInfoReq(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object bizID_;
        private volatile Object phoneNo_;
        private boolean blurInfo_;

        // Use GetUserInfoReq.newBuilder() to construct.
        private GetUserInfoReq(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private GetUserInfoReq() {
            bizID_ = "";
            phoneNo_ = "";
            blurInfo_ = false;
        }

        private GetUserInfoReq(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            bizID_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            phoneNo_ = s;
                            break;
                        }
                        case 24: {

                            blurInfo_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static GetUserInfoReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetUserInfoReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetUserInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetUserInfoReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetUserInfoReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GetUserInfoReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetUserInfoReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GetUserInfoReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetUserInfoReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GetUserInfoReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetUserInfoReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_GetUserInfoReq_descriptor;
        }

        public static Parser<GetUserInfoReq> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GetUserInfoReq prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GetUserInfoReq getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getBizID() {
            Object ref = bizID_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                bizID_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getBizIDBytes() {
            Object ref = bizID_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                bizID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getPhoneNo() {
            Object ref = phoneNo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                phoneNo_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getPhoneNoBytes() {
            Object ref = phoneNo_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                phoneNo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean getBlurInfo() {
            return blurInfo_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_GetUserInfoReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetUserInfoReq.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getBizIDBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, bizID_);
            }
            if (!getPhoneNoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, phoneNo_);
            }
            if (blurInfo_ != false) {
                output.writeBool(3, blurInfo_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getBizIDBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, bizID_);
            }
            if (!getPhoneNoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, phoneNo_);
            }
            if (blurInfo_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(3, blurInfo_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetUserInfoReq)) {
                return super.equals(obj);
            }
            GetUserInfoReq other = (GetUserInfoReq) obj;

            if (!getBizID()
                    .equals(other.getBizID())) return false;
            if (!getPhoneNo()
                    .equals(other.getPhoneNo())) return false;
            if (getBlurInfo()
                    != other.getBlurInfo()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + BIZID_FIELD_NUMBER;
            hash = (53 * hash) + getBizID()
                    .hashCode();
            hash = (37 * hash) + PHONENO_FIELD_NUMBER;
            hash = (53 * hash) + getPhoneNo()
                    .hashCode();
            hash = (37 * hash) + BLURINFO_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getBlurInfo());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Parser<GetUserInfoReq> getParserForType() {
            return PARSER;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        static {
            DEFAULT_INSTANCE = new GetUserInfoReq();
        }

        /**
         * Protobuf type {@code bellenor.cz.ugc.mvp.GetUserInfoReq}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                GetUserInfoReqOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_GetUserInfoReq_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_GetUserInfoReq_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(GetUserInfoReq.class, GetUserInfoReq.Builder.class);
            }

            private Object bizID_ = "";

            private Object phoneNo_ = "";

            private boolean blurInfo_;

            // Construct using MvpCzUgc.GetUserInfoReq.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                bizID_ = "";

                phoneNo_ = "";

                blurInfo_ = false;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_GetUserInfoReq_descriptor;
            }

            @Override
            public GetUserInfoReq getDefaultInstanceForType() {
                return GetUserInfoReq.getDefaultInstance();
            }

            @Override
            public GetUserInfoReq build() {
                GetUserInfoReq result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public GetUserInfoReq buildPartial() {
                GetUserInfoReq result = new GetUserInfoReq(this);
                result.bizID_ = bizID_;
                result.phoneNo_ = phoneNo_;
                result.blurInfo_ = blurInfo_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof GetUserInfoReq) {
                    return mergeFrom((GetUserInfoReq) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GetUserInfoReq other) {
                if (other == GetUserInfoReq.getDefaultInstance()) return this;
                if (!other.getBizID().isEmpty()) {
                    bizID_ = other.bizID_;
                    onChanged();
                }
                if (!other.getPhoneNo().isEmpty()) {
                    phoneNo_ = other.phoneNo_;
                    onChanged();
                }
                if (other.getBlurInfo() != false) {
                    setBlurInfo(other.getBlurInfo());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GetUserInfoReq parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetUserInfoReq) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public String getBizID() {
                Object ref = bizID_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    bizID_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getBizIDBytes() {
                Object ref = bizID_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    bizID_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setBizID(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                bizID_ = value;
                onChanged();
                return this;
            }

            public Builder clearBizID() {
                bizID_ = GetUserInfoReq.getDefaultInstance().getBizID();
                onChanged();
                return this;
            }

            public Builder setBizIDBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                bizID_ = value;
                onChanged();
                return this;
            }

            @Override
            public String getPhoneNo() {
                Object ref = phoneNo_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    phoneNo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getPhoneNoBytes() {
                Object ref = phoneNo_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    phoneNo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPhoneNo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                phoneNo_ = value;
                onChanged();
                return this;
            }

            public Builder clearPhoneNo() {
                phoneNo_ = GetUserInfoReq.getDefaultInstance().getPhoneNo();
                onChanged();
                return this;
            }

            public Builder setPhoneNoBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                phoneNo_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean getBlurInfo() {
                return blurInfo_;
            }

            public Builder setBlurInfo(boolean value) {

                blurInfo_ = value;
                onChanged();
                return this;
            }

            public Builder clearBlurInfo() {

                blurInfo_ = false;
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface GetUserInfoRspOrBuilder extends
            MessageOrBuilder {

        String getPhoneNo();

        ByteString
        getPhoneNoBytes();

        String getRealName();

        ByteString
        getRealNameBytes();

        String getIDCard();

        ByteString
        getIDCardBytes();

        int getRCode();

        String getMsg();

        ByteString
        getMsgBytes();
    }

    /**
     * Protobuf type {@code bellenor.cz.ugc.mvp.GetUserInfoRsp}
     */
    public static final class GetUserInfoRsp extends
            GeneratedMessageV3 implements
            GetUserInfoRspOrBuilder {
        public static final int PHONENO_FIELD_NUMBER = 1;
        public static final int REALNAME_FIELD_NUMBER = 2;
        public static final int IDCARD_FIELD_NUMBER = 3;
        public static final int RCODE_FIELD_NUMBER = 4;
        public static final int MSG_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        private static final GetUserInfoRsp DEFAULT_INSTANCE;
        private static final Parser<GetUserInfoRsp>
                PARSER = new AbstractParser<GetUserInfoRsp>() {
            @Override
            public GetUserInfoRsp parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GetUserInfoRsp(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object phoneNo_;
        private volatile Object realName_;
        private volatile Object iDCard_;
        private int rCode_;
        private volatile Object msg_;

        // Use GetUserInfoRsp.newBuilder() to construct.
        private GetUserInfoRsp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private GetUserInfoRsp() {
            phoneNo_ = "";
            realName_ = "";
            iDCard_ = "";
            rCode_ = 0;
            msg_ = "";
        }

        private GetUserInfoRsp(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            phoneNo_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            realName_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            iDCard_ = s;
                            break;
                        }
                        case 32: {

                            rCode_ = input.readInt32();
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            msg_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static GetUserInfoRsp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetUserInfoRsp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetUserInfoRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetUserInfoRsp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetUserInfoRsp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GetUserInfoRsp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetUserInfoRsp parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GetUserInfoRsp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetUserInfoRsp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GetUserInfoRsp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GetUserInfoRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_GetUserInfoRsp_descriptor;
        }

        public static Parser<GetUserInfoRsp> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GetUserInfoRsp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GetUserInfoRsp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getPhoneNo() {
            Object ref = phoneNo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                phoneNo_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getPhoneNoBytes() {
            Object ref = phoneNo_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                phoneNo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getRealName() {
            Object ref = realName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                realName_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getRealNameBytes() {
            Object ref = realName_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                realName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getIDCard() {
            Object ref = iDCard_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                iDCard_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getIDCardBytes() {
            Object ref = iDCard_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                iDCard_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getRCode() {
            return rCode_;
        }

        @Override
        public String getMsg() {
            Object ref = msg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                String s = ((ByteString) ref)
                        .toStringUtf8();
                msg_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getMsgBytes() {
            Object ref = msg_;
            if (ref instanceof String) {
                ByteString b = ByteString
                        .copyFromUtf8((String) ref);
                msg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_GetUserInfoRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetUserInfoRsp.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getPhoneNoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, phoneNo_);
            }
            if (!getRealNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, realName_);
            }
            if (!getIDCardBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, iDCard_);
            }
            if (rCode_ != 0) {
                output.writeInt32(4, rCode_);
            }
            if (!getMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, msg_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getPhoneNoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, phoneNo_);
            }
            if (!getRealNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, realName_);
            }
            if (!getIDCardBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, iDCard_);
            }
            if (rCode_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, rCode_);
            }
            if (!getMsgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, msg_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GetUserInfoRsp)) {
                return super.equals(obj);
            }
            GetUserInfoRsp other = (GetUserInfoRsp) obj;

            if (!getPhoneNo()
                    .equals(other.getPhoneNo())) return false;
            if (!getRealName()
                    .equals(other.getRealName())) return false;
            if (!getIDCard()
                    .equals(other.getIDCard())) return false;
            if (getRCode()
                    != other.getRCode()) return false;
            if (!getMsg()
                    .equals(other.getMsg())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + PHONENO_FIELD_NUMBER;
            hash = (53 * hash) + getPhoneNo()
                    .hashCode();
            hash = (37 * hash) + REALNAME_FIELD_NUMBER;
            hash = (53 * hash) + getRealName()
                    .hashCode();
            hash = (37 * hash) + IDCARD_FIELD_NUMBER;
            hash = (53 * hash) + getIDCard()
                    .hashCode();
            hash = (37 * hash) + RCODE_FIELD_NUMBER;
            hash = (53 * hash) + getRCode();
            hash = (37 * hash) + MSG_FIELD_NUMBER;
            hash = (53 * hash) + getMsg()
                    .hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Parser<GetUserInfoRsp> getParserForType() {
            return PARSER;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        static {
            DEFAULT_INSTANCE = new GetUserInfoRsp();
        }

        /**
         * Protobuf type {@code bellenor.cz.ugc.mvp.GetUserInfoRsp}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                GetUserInfoRspOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_GetUserInfoRsp_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_GetUserInfoRsp_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(GetUserInfoRsp.class, GetUserInfoRsp.Builder.class);
            }

            private Object phoneNo_ = "";

            private Object realName_ = "";

            private Object iDCard_ = "";

            private int rCode_;

            private Object msg_ = "";

            // Construct using MvpCzUgc.GetUserInfoRsp.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                phoneNo_ = "";

                realName_ = "";

                iDCard_ = "";

                rCode_ = 0;

                msg_ = "";

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return MvpCzUgc.internal_static_bellenor_cz_ugc_mvp_GetUserInfoRsp_descriptor;
            }

            public GetUserInfoRsp getDefaultInstanceForType() {
                return GetUserInfoRsp.getDefaultInstance();
            }

            public GetUserInfoRsp build() {
                GetUserInfoRsp result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public GetUserInfoRsp buildPartial() {
                GetUserInfoRsp result = new GetUserInfoRsp(this);
                result.phoneNo_ = phoneNo_;
                result.realName_ = realName_;
                result.iDCard_ = iDCard_;
                result.rCode_ = rCode_;
                result.msg_ = msg_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof GetUserInfoRsp) {
                    return mergeFrom((GetUserInfoRsp) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GetUserInfoRsp other) {
                if (other == GetUserInfoRsp.getDefaultInstance()) return this;
                if (!other.getPhoneNo().isEmpty()) {
                    phoneNo_ = other.phoneNo_;
                    onChanged();
                }
                if (!other.getRealName().isEmpty()) {
                    realName_ = other.realName_;
                    onChanged();
                }
                if (!other.getIDCard().isEmpty()) {
                    iDCard_ = other.iDCard_;
                    onChanged();
                }
                if (other.getRCode() != 0) {
                    setRCode(other.getRCode());
                }
                if (!other.getMsg().isEmpty()) {
                    msg_ = other.msg_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GetUserInfoRsp parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetUserInfoRsp) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public String getPhoneNo() {
                Object ref = phoneNo_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    phoneNo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setPhoneNo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                phoneNo_ = value;
                onChanged();
                return this;
            }

            public Builder clearPhoneNo() {
                phoneNo_ = GetUserInfoRsp.getDefaultInstance().getPhoneNo();
                onChanged();
                return this;
            }

            public Builder setPhoneNoBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                phoneNo_ = value;
                onChanged();
                return this;
            }

            public String getRealName() {
                Object ref = realName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    realName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setRealName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                realName_ = value;
                onChanged();
                return this;
            }

            public Builder clearRealName() {
                realName_ = GetUserInfoRsp.getDefaultInstance().getRealName();
                onChanged();
                return this;
            }

            public Builder setRealNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                realName_ = value;
                onChanged();
                return this;
            }

            @Override
            public String getIDCard() {
                Object ref = iDCard_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    iDCard_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setIDCard(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                iDCard_ = value;
                onChanged();
                return this;
            }

            public Builder clearIDCard() {
                iDCard_ = GetUserInfoRsp.getDefaultInstance().getIDCard();
                onChanged();
                return this;
            }

            public Builder setIDCardBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                iDCard_ = value;
                onChanged();
                return this;
            }

            @Override
            public int getRCode() {
                return rCode_;
            }

            public Builder setRCode(int value) {

                rCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearRCode() {

                rCode_ = 0;
                onChanged();
                return this;
            }

            public String getMsg() {
                Object ref = msg_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    msg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setMsg(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                msg_ = value;
                onChanged();
                return this;
            }

            public Builder clearMsg() {
                msg_ = GetUserInfoRsp.getDefaultInstance().getMsg();
                onChanged();
                return this;
            }

            public Builder setMsgBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                msg_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getPhoneNoBytes() {
                Object ref = phoneNo_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    phoneNo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public ByteString
            getRealNameBytes() {
                Object ref = realName_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    realName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public ByteString
            getIDCardBytes() {
                Object ref = iDCard_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    iDCard_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public ByteString
            getMsgBytes() {
                Object ref = msg_;
                if (ref instanceof String) {
                    ByteString b = ByteString
                            .copyFromUtf8((String) ref);
                    msg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }
}
