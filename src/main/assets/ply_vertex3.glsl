#version 300 es
uniform mat4 transform;
uniform float u_PointThickness;

in vec4 vPosition;
in vec2 vTexCoord;
in vec4 vColor;
in vec2 a_TextureCoordinates;

out vec2 v_TexCoord;
out vec4 v_Color;
out vec2 v_TextureCoordinates;

void main() {
    v_TexCoord = vTexCoord;
    v_Color = vColor;
    v_TextureCoordinates = a_TextureCoordinates;
    gl_PointSize = u_PointThickness;
    gl_Position = transform * vPosition;
}
