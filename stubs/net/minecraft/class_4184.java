// Stand-in for Minecraft's Camera (class_4184), not the game's code: follows an entity's eyes and tells what they are in.
package net.minecraft;

public class class_4184 {
    private class_1297 field_18711;
    private class_243 field_18712 = class_243.field_1353;

    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        this.field_18711 = focusedEntity;
        // The game moves this back from the eyes in third person.
        this.field_18712 = focusedEntity.method_33571();
    }

    public class_243 method_19326() {
        return this.field_18712;
    }

    public class_1297 method_19331() {
        return this.field_18711;
    }

    public class_5636 method_19334() {
        if (this.field_18711 == null) {
            return class_5636.field_27888;
        }
        return this.field_18711.method_5869() ? class_5636.field_27886 : this.field_18711.method_5771() ? class_5636.field_27885 : class_5636.field_27888;
    }
}
